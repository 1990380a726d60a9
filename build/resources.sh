#!/bin/bash
# Unpacks each AAR that Maven copied to target/aars (classes onto the class path, res for aapt),
# then has Debian's aapt make cors.csetr.R, the libraries' R classes and the resource APK.
# Arguments: the build directory, framework-res.apk[, the folder for R's sources, the APK].
set -e
target=$1
framework=$2
gen=${3:-$target/generated-sources/r}
apk=${4:-$target/resources.ap_}
libs="$target/aar-classes"
mkdir -p "$target/classes" "$target/test-classes" "$gen" "$libs"
res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
  dir="$target/aar/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -d "$libs"
    for jar in "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -d "$libs"
    done
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$package" ] && packages+=("$package")
done
# androidx.test:monitor, brought by Robolectric, goes to the test classes.
monitor=$(find ~/.m2/repository/androidx/test/monitor -name '*.aar' 2>/dev/null | sort | tail -1)
if [ -n "$monitor" ] && [ ! -d "$target/aar/monitor" ]; then
  mkdir -p "$target/aar/monitor"
  unzip -q -o "$monitor" -d "$target/aar/monitor"
  unzip -qq -o "$target/aar/monitor/classes.jar" -d "$target/test-classes"
fi
cp -r "$libs/." "$target/classes/"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res_args[@]}" --extra-packages "$extra" \
  -J "$gen" -F "$apk"
