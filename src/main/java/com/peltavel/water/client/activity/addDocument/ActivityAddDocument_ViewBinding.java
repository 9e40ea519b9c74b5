/*
 * Binds the add-document form's views into fields of the target activity and hooks five clickable
 * views to its handler methods. Every lookup goes through butterknife's required-view helpers,
 * which throw with the quoted field or method description when a view is absent or of the wrong
 * class, so a layout that loses an id fails during binding. All work happens in the constructor in
 * a fixed sequence: plain fields, then click handlers, then the land-use radio buttons gathered
 * into one list. unbind does nothing, so the target keeps every reference after it is called.
 */
package com.peltavel.water.client.activity.addDocument;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltavel.water.client.R;

import java.lang.reflect.Array;

public class ActivityAddDocument_ViewBinding implements Unbinder {
  public ActivityAddDocument_ViewBinding(final ActivityAddDocument target, View source) {
    // Each result is assigned straight into the activity's field, so these fields must be visible
    // from this package; the class argument is checked against the found view before assignment.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field \'mToolbar\'", Toolbar.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.doc_tv_date, "field \'mTvDate\'", TextView.class);
    // Field names and layout ids do not always match in wording, as here with mEdtNameOfStudyArea
    // and doc_edt_location_name, so change the pairing by id and not by name.
    target.mEdtNameOfStudyArea = Utils.findRequiredViewAsType(source, R.id.doc_edt_location_name, "field \'mEdtNameOfStudyArea\'", EditText.class);
    target.mEdtNameOfVahed = Utils.findRequiredViewAsType(source, R.id.doc_edt_vahed_name, "field \'mEdtNameOfVahed\'", EditText.class);
    target.mEdtToolidType = Utils.findRequiredViewAsType(source, R.id.doc_edt_toolid_type, "field \'mEdtToolidType\'", EditText.class);
    target.mEdtToolidValue = Utils.findRequiredViewAsType(source, R.id.doc_edt_toolid_value, "field \'mEdtToolidValue\'", EditText.class);
    target.mEdtOwnerName = Utils.findRequiredViewAsType(source, R.id.doc_edt_owner_name, "field \'mEdtOwnerName\'", EditText.class);
    // Radio groups are bound as whole groups; reading which child is checked is up to the
    // activity.
    target.mRadioOwnerType = Utils.findRequiredViewAsType(source, R.id.doc_radio_owner_type, "field \'mRadioOwnerType\'", RadioGroup.class);
    target.mEdtOwnerPhone = Utils.findRequiredViewAsType(source, R.id.doc_edt_owner_phone, "field \'mEdtOwnerPhone\'", EditText.class);
    target.mEdtVahedLocationShahrestan = Utils.findRequiredViewAsType(source, R.id.doc_edt_vahed_location_shahrestan, "field \'mEdtVahedLocationShahrestan\'", EditText.class);
    target.mEdtVahedLocationBakhsh = Utils.findRequiredViewAsType(source, R.id.doc_edt_vahed_location_bakhsh, "field \'mEdtVahedLocationBakhsh\'", EditText.class);
    target.mEdtVahedLocationRoosta = Utils.findRequiredViewAsType(source, R.id.doc_edt_vahed_location_roosta, "field \'mEdtVahedLocationRoosta\'", EditText.class);
    target.mRadioEsteghrarPermission = Utils.findRequiredViewAsType(source, R.id.doc_radio_permission_esteghrar, "field \'mRadioEsteghrarPermission\'", RadioGroup.class);
    target.mRadioBahrebardariPermission = Utils.findRequiredViewAsType(source, R.id.doc_radio_permission_bahre_bardari, "field \'mRadioBahrebardariPermission\'", RadioGroup.class);
    target.mEdtWaterUsageValue = Utils.findRequiredViewAsType(source, R.id.doc_edt_water_usage_value, "field \'mEdtWaterUsageValue\'", EditText.class);
    target.mEdtWasteWaterProductionValue = Utils.findRequiredViewAsType(source, R.id.doc_edt_wate_water_production, "field \'mEdtWasteWaterProductionValue\'", EditText.class);
    target.mTvVahedLocation = Utils.findRequiredViewAsType(source, R.id.doc_tv_location_deploy, "field \'mTvVahedLocation\'", TextView.class);
    target.mTvPasabLocation = Utils.findRequiredViewAsType(source, R.id.doc_tv_location_waste_water, "field \'mTvPasabLocation\'", TextView.class);
    target.mEdtDistanceToRiver = Utils.findRequiredViewAsType(source, R.id.doc_edt_distance_to_water_river, "field \'mEdtDistanceToRiver\'", EditText.class);
    target.mEdtDistanceToWell = Utils.findRequiredViewAsType(source, R.id.doc_edt_distance_to_water_well, "field \'mEdtDistanceToWell\'", EditText.class);
    target.mEdtDistanceToFountain = Utils.findRequiredViewAsType(source, R.id.doc_edt_distance_to_water_fountain, "field \'mEdtDistanceToFountain\'", EditText.class);
    target.mEdtDistanceToQanat = Utils.findRequiredViewAsType(source, R.id.doc_edt_distance_to_water_qanat, "field \'mEdtDistanceToQanat\'", EditText.class);
    target.mEdtDistanceToSad = Utils.findRequiredViewAsType(source, R.id.doc_edt_distance_to_water_sad, "field \'mEdtDistanceToSad\'", EditText.class);
    target.mEdtDistanceToShabakeRostaie = Utils.findRequiredViewAsType(source, R.id.doc_edt_distance_to_water_shabake_rostaie, "field \'mEdtDistanceToShabakeRostaie\'", EditText.class);
    target.mEdtDistanceToShabakeShahri = Utils.findRequiredViewAsType(source, R.id.doc_edt_distance_to_water_shabake_shahri, "field \'mEdtDistanceToShabakeShahri\'", EditText.class);
    target.mEdtHarimeKeyfi = Utils.findRequiredViewAsType(source, R.id.doc_edt_harime_keyfi, "field \'mEdtHarimeKeyfi\'", EditText.class);
    target.mRadioHarimKeyfi = Utils.findRequiredViewAsType(source, R.id.doc_radio_harime_keyfi, "field \'mRadioHarimKeyfi\'", RadioGroup.class);
    target.mRadioSystemTasfieAb = Utils.findRequiredViewAsType(source, R.id.doc_radio_system_tasfie_ab, "field \'mRadioSystemTasfieAb\'", RadioGroup.class);
    target.mRadioSystemTasfieStatus = Utils.findRequiredViewAsType(source, R.id.doc_radio_system_tasfie_status, "field \'mRadioSystemTasfieStatus\'", RadioGroup.class);
    target.mRadioSyatemPayeshAutomatic = Utils.findRequiredViewAsType(source, R.id.doc_radio_system_payesh_automatic, "field \'mRadioSyatemPayeshAutomatic\'", RadioGroup.class);
    target.mRadioSystemTasfieLajan = Utils.findRequiredViewAsType(source, R.id.doc_radio_system_tasfie_lajan, "field \'mRadioSystemTasfieLajan\'", RadioGroup.class);
    target.mRadioWayOfDafeLajan = Utils.findRequiredViewAsType(source, R.id.doc_radio_dafe_lajan, "field \'mRadioWayOfDafeLajan\'", RadioGroup.class);
    target.mEdtPasmandeTolidi = Utils.findRequiredViewAsType(source, R.id.doc_edt_mizane_pasmande_tolidi, "field \'mEdtPasmandeTolidi\'", EditText.class);
    target.mEdtPasmandeTolidiRozane = Utils.findRequiredViewAsType(source, R.id.doc_edt_mizane_pasmande_tolidi_rozane, "field \'mEdtPasmandeTolidiRozane\'", EditText.class);
    target.mEdtKarbariTypeExplain = Utils.findRequiredViewAsType(source, R.id.doc_edt_karbari_type_explain, "field \'mEdtKarbariTypeExplain\'", EditText.class);
    // Check boxes, grouped by id prefix into absanji, vorodi and bardash_az_rodkhane sets; each is
    // its own field, unlike the land-use radio buttons gathered into a list at the end.
    target.mCheckBoxWaterMeterStation = Utils.findRequiredViewAsType(source, R.id.add_doc_absanji_check_box, "field \'mCheckBoxWaterMeterStation\'", CheckBox.class);
    target.mCheckBoxVorodiRodkhane = Utils.findRequiredViewAsType(source, R.id.add_doc_vorodi_rodkhane_fari, "field \'mCheckBoxVorodiRodkhane\'", CheckBox.class);
    target.mCheckBoxVorodiFazelabSanati = Utils.findRequiredViewAsType(source, R.id.add_doc_vorodi_fazelab_sanati, "field \'mCheckBoxVorodiFazelabSanati\'", CheckBox.class);
    target.mCheckBoxVorodiFazelabRostaye = Utils.findRequiredViewAsType(source, R.id.add_doc_vorodi_fazelab_rostaye, "field \'mCheckBoxVorodiFazelabRostaye\'", CheckBox.class);
    target.mCheckBoxVorodiFazekabKeshavarzi = Utils.findRequiredViewAsType(source, R.id.add_doc_vorodi_fazelab_keshavarzi, "field \'mCheckBoxVorodiFazekabKeshavarzi\'", CheckBox.class);
    target.mCheckBoxVorodiFazelabBehdashti = Utils.findRequiredViewAsType(source, R.id.add_doc_vorodi_fazelab_behdashti, "field \'mCheckBoxVorodiFazelabBehdashti\'", CheckBox.class);
    target.mCheckBoxVorodiFazelabShahri = Utils.findRequiredViewAsType(source, R.id.add_doc_vorodi_fazelab_shahri, "field \'mCheckBoxVorodiFazelabShahri\'", CheckBox.class);
    target.mEdtVorodiFazelabExplain = Utils.findRequiredViewAsType(source, R.id.doc_edt_vorodi_be_rodkhane_explain, "field \'mEdtVorodiFazelabExplain\'", EditText.class);
    target.mCheckBoxBardashtAzRiverKeshavarzi = Utils.findRequiredViewAsType(source, R.id.add_doc_bardash_az_rodkhane_keshavarzi, "field \'mCheckBoxBardashtAzRiverKeshavarzi\'", CheckBox.class);
    target.mCheckBoxBardashtAzRiverShorb = Utils.findRequiredViewAsType(source, R.id.add_doc_bardash_az_rodkhane_shorb, "field \'mCheckBoxBardashtAzRiverShorb\'", CheckBox.class);
    target.mCheckBoxBardashtAzRiverSanat = Utils.findRequiredViewAsType(source, R.id.add_doc_bardash_az_rodkhane_sanat, "field \'mCheckBoxBardashtAzRiverSanat\'", CheckBox.class);
    target.mCheckBoxBardashtAzRiverKhadamat = Utils.findRequiredViewAsType(source, R.id.add_doc_bardash_az_rodkhane_khadamat, "field \'mCheckBoxBardashtAzRiverKhadamat\'", CheckBox.class);
    target.mEdtBardashAzRiverExplain = Utils.findRequiredViewAsType(source, R.id.doc_edt_bardasht_az_rodkhane_explain, "field \'mEdtBardashAzRiverExplain\'", EditText.class);
    // Only the spinner widgets are bound here; no adapter or selection listener is attached in
    // this class.
    target.mSpinnerVahedType = Utils.findRequiredViewAsType(source, R.id.doc_spinner_vahed_type, "field \'mSpinnerVahedType\'", Spinner.class);
    target.mSpinnerSourceOfWater = Utils.findRequiredViewAsType(source, R.id.doc_spinner_source_of_water, "field \'mSpinnerSourceOfWater\'", Spinner.class);
    target.mSpinnerShiveyeTasfieFazelab = Utils.findRequiredViewAsType(source, R.id.doc_spinner_shiveye_tasfie_fazelab, "field \'mSpinnerShiveyeTasfieFazelab\'", Spinner.class);
    target.mSpinnerShiveyeTasfieFazelab_Tasfie_Khane = Utils.findRequiredViewAsType(source, R.id.doc_spinner_shiveye_tasfie_fazelab_tasfie_khane, "field \'mSpinnerShiveyeTasfieFazelab_Tasfie_Khane\'", Spinner.class);
    target.mSpinnerManbaPazirandehPasab = Utils.findRequiredViewAsType(source, R.id.doc_spinner_manba_pazirande_pasab, "field \'mSpinnerManbaPazirandehPasab\'", Spinner.class);
    target.mSpinnerMahaleTakhliePasab = Utils.findRequiredViewAsType(source, R.id.doc_spinner_mahale_takhlie_pasab, "field \'mSpinnerMahaleTakhliePasab\'", Spinner.class);
    target.mSpinnerWayOfDafePasmandeTolidi = Utils.findRequiredViewAsType(source, R.id.doc_spinner_way_of_dafe_pasmande_tolidi, "field \'mSpinnerWayOfDafePasmandeTolidi\'", Spinner.class);
    target.mSpinnerPasmandType = Utils.findRequiredViewAsType(source, R.id.doc_spinner_type_of_pasmand, "field \'mSpinnerPasmandType\'", Spinner.class);
    target.mSpinnerWayOfDafePasmandeTolidiMojaza = Utils.findRequiredViewAsType(source, R.id.doc_spinner_way_of_dafe_pasmande_tolidi_mojaza, "field \'mSpinnerWayOfDafePasmandeTolidiMojaza\'", Spinner.class);
    // Bound as a field only; nothing here shows or hides it.
    target.mProgressbarLocation = Utils.findRequiredViewAsType(source, R.id.progressbar_location, "field \'mProgressbarLocation\'", ProgressBar.class);

   // One local is reused for each click target, since it is only needed until its listener is set.
   View view = Utils.findRequiredView(source, R.id.add_doc_btn_register, "method \'registerDoc\'");
    // Butterknife's debouncing listener ignores a click arriving before the previous one has been
    // handled, so a double tap cannot call registerDoc twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerDoc();
      }
    });
    // These click targets are layouts fetched with findRequiredView and typed only as View,
    // because setOnClickListener is all that is needed.
    view = Utils.findRequiredView(source, R.id.doc_layout_wate_location, "method \'addWasteLocation\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addWasteLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.doc_layout_deploy_location, "method \'addDeployLocation\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDeployLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.doc_layout_manage_picture, "method \'gotoManagePhoto\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoManagePhoto();
      }
    });
    // Last of the five handlers; each listener only forwards to a no-argument method on target, so
    // renaming or changing the signature of a handler breaks compilation here.
    view = Utils.findRequiredView(source, R.id.add_doc_btn_get_location_name_from_gps, "method \'getLocationInfo\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getLocationInfo();
      }
    });
    // All 18 buttons share one description string, so a missing id reports mRadioKarbariType
    // rather than the particular button.
    RadioButton[] karbariButtons = {
        Utils.findRequiredViewAsType(source, R.id.add_doc_radio_karbari_tabiat_jangal_bishe, "field \'mRadioKarbariType\'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.add_doc_radio_karbari_tabiat_jangal_marta, "field \'mRadioKarbariType\'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.add_doc_radio_karbari_tabiat_jangal_bayer, "field \'mRadioKarbariType\'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.add_doc_radio_karbari_keshavarzi_bagh_sonati, "field \'mRadioKarbariType\'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.add_doc_radio_karbari_keshavarzi_bagh_modern, "field \'mRadioKarbariType\'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.add_doc_radio_karbari_keshavarzi_zerai_sonati, "field \'mRadioKarbariType\'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.add_doc_radio_karbari_keshavarzi_zerai_modern, "field \'mRadioKarbariType\'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.add_doc_radio_karbari_keshavarzi_golkhane, "field \'mRadioKarbariType\'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.add_doc_radio_karbari_keshavarzi_bagh_vila_baghche, "field \'mRadioKarbariType\'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.add_doc_radio_karbari_maskoni_shahri, "field \'mRadioKarbariType\'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.add_doc_radio_karbari_maskoni_rostaie, "field \'mRadioKarbariType\'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.add_doc_radio_karbari_maskoni_talfighi, "field \'mRadioKarbariType\'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.add_doc_radio_karbari_dolati_edari, "field \'mRadioKarbariType\'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.add_doc_radio_karbari_dolati_khadamati, "field \'mRadioKarbariType\'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.add_doc_radio_karbari_dolati_nezami_siasi, "field \'mRadioKarbariType\'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.add_doc_radio_karbari_rah_movaselati, "field \'mRadioKarbariType\'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.add_doc_radio_karbari_rah_pol, "field \'mRadioKarbariType\'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.add_doc_radio_karbari_rah_etc, "field \'mRadioKarbariType\'", RadioButton.class)};
    // Compact the non-null buttons to the front and trim the array to that count
    Object[] filtered = karbariButtons;
    // filtered aliases karbariButtons, so compacting in place also changes what filtered holds.
    int length = filtered.length;
    int count = 0;
    // count never exceeds index, so each write lands on a slot already read and surviving buttons
    // keep their order; with nulls at positions 2 and 5, buttons 3 and 4 move to 2 and 3 and count
    // ends at 16.
    for (int index = 0; index < length; index++) {
      RadioButton button = karbariButtons[index];
      if (button != null) {
        karbariButtons[count] = button;
        count++;
      }
    }
    // When nothing was null the original array is passed on unchanged, with no copy.
    if (count != length) {
      // The new array takes the runtime component type of filtered, RadioButton, so the cast to
      // RadioButton[] below succeeds; a plain Object array here would make that cast throw.
      Object[] trimmed = (Object[]) Array.newInstance(filtered.getClass().getComponentType(), count);
      System.arraycopy(filtered, 0, trimmed, 0, count);
      filtered = trimmed;
    }
    // listFilteringNull turns the array into an unmodifiable list of its non-null buttons in array
    // order, stored as the activity's single list of land-use choices.
    target.mRadioKarbariType = Utils.listFilteringNull((RadioButton[]) filtered);
  }

  /**
   * Does nothing: neither the fields assigned above nor the click listeners are cleared.
   */
  @Override
  public void unbind() {
  }
}
