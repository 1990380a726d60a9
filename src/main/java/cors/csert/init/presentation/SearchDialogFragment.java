/*
 * Dialog with one text field whose contents are passed to the host activity as a search name.
 * onAttach takes the host as its SearchDialogListener, and onCreateDialog builds an AlertDialog
 * from the fragment_search_dialog layout with a search button and a cancel button.
 */
package cors.csert.init.presentation;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import cors.csert.ui.DialogManager;
import cors.csetr.R;

/**
 * Окно с полем ввода текста для последующего поиска
 */

public class SearchDialogFragment extends DialogFragment {

    public static final String TAG = "SearchDialogFragment";

    /**
     * Интерфейс взаимодействия с родительской активностью
     * для передачи текста с которым будет происходить поиск
     */
    public interface SearchDialogListener {
        void search(String name);
    }

    /**
     * Set in onAttach only when the host implements SearchDialogListener, and the search button
     * calls it without a check, so the host activity must implement the interface.
     */
    private  SearchDialogListener listener;

    public static SearchDialogFragment newInstance() {
        return new SearchDialogFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SearchDialogListener) {
            try {
                listener = (SearchDialogListener) context;
            } catch (ClassCastException e) {
                throw new ClassCastException(context.toString()
                        + " must implement SearchDialogListener");
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // The parent is null because the AlertDialog supplies the container for this view, so no
        // root exists yet at inflation time.
        View view = inflater.inflate(R.layout.fragment_search_dialog, null);
        builder.setView(view);
        final EditText editText = (EditText) view.findViewById(R.id.fsdSearch);

        builder.setPositiveButton(android.R.string.search_go, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Empty input shows an error message instead of searching. Either way the
                // AlertDialog closes after the click, so the user must reopen it to try again. The
                // text is not trimmed, so a name made only of spaces still counts as input.
                if (editText.getText().length() > 0) {
                    listener.search(editText.getText().toString());
                } else {
                    DialogManager.getInstance().showErrorMessage(getActivity(), getString(R.string.please_input_name));
                }
            }
        }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            // Cancel needs no action of its own, because the AlertDialog dismisses itself on any
            // button click.
            public void onClick(DialogInterface dialog, int id) {

            }
        });
        return builder.create();
    }

}
