/*
 * Holds one menu entry: a title, resource ids for the normal and the selected icon, and a selected
 * flag. The flag is the only field with a setter.
 */
package cors.csert.menu;

public class MenuItem {

    private String title;
    private int icon;
    private int selectedIcon;
    private boolean selected;

    public MenuItem() {
    }

    /**
     * The argument order is icon before selectedIcon, which differs from the order of the
     * assignments below.
     */
    public MenuItem(String title, int icon, int selectedIcon, boolean selected) {
        this.title = title;
        this.icon = icon;
        this.selected = selected;
        this.selectedIcon = selectedIcon;
    }

    public int getSelectedIcon() {
        return selectedIcon;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getTitle() {
        return title;
    }
}
