/*
 * Keeps the add-document screen's waste type in step with its type spinner. The first entry clears
 * the type, the entry matching R.string.etc asks for a typed value in a dialog, and any other
 * entry is stored as the type.
 */
package app.ui.adddocument;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.peltavel.water.client.R;
import com.peltavel.water.client.activity.addDocument.ActivityAddDocument;

import common.helper.AppHelper;

public class DocumentTypeSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final ActivityAddDocument activity;

    public DocumentTypeSpinnerListener(ActivityAddDocument activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reads the selection from the activity's spinner, not from parent or position.
        Spinner sp = activity.mSpinnerPasmandType;
        if (sp.getSelectedItemPosition() == 0)
            activity.document.setTypeOfWaste(null);
        else if (sp.getSelectedItem().equals(activity.getString(R.string.etc))) {
            // "etc" selected: ask the user to type the waste type
            activity.setCustomType(sp, activity.document.getTypeOfWaste());
            // The typed value goes to ActivityAddDocument.onCustomTypeEntered along with the same
            // spinner; setCustomType runs first, with the current type.
            AppHelper.showInputDialog(view.getContext(), null, activity.getString(R.string.type_of_pasmand), it -> ActivityAddDocument.onCustomTypeEntered(activity, sp, it));
        } else {
            // The cast requires the spinner's items to be Strings.
            activity.document.setTypeOfWaste((String) sp.getSelectedItem());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
