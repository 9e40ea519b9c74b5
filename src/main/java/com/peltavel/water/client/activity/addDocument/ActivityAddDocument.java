/*
 * onCreate takes the report from the intent, or starts a new one, and fillViews copies it into the
 * form. The location lists and the photo screen are opened with startActivityForResult, and
 * onActivityResult writes what they return back into the document. registerDoc reads the form with
 * fillDocument and enqueues a Retrofit call. Its callback answers on EventBus, so the two
 * @Subscribe methods hand the result to onRegisterResponse. The EventBus registration made in
 * onCreate lasts until onDestroy.
 */
package com.peltavel.water.client.activity.addDocument;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.peltavel.water.client.R;
import com.peltavel.water.client.activity.locationList.ActivityLocationList;
import com.peltavel.water.client.activity.photo.ActivityManagePhoto;
import com.peltavel.water.client.data.Coordinate.JmCoordinate;
import com.peltavel.water.client.data.database.SPrefs;
import com.peltavel.water.client.data.document.JmDocument;
import com.peltavel.water.client.data.document.JmRegisterDocResponse;
import com.peltavel.water.client.data.document.file.JmFile;

import app.glide.BaseActivity;
import app.network.ApiClient;
import app.network.RegisterDocCallback;
import app.network.RegisterDocUpdateCallback;
import app.result.api.ApiResponse;
import app.result.api.DocumentRegistrationResult;
import app.result.api.RegisterDocumentResult;
import app.ui.adddocument.DocumentTypeSpinnerListener;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The report form. Without the "data" extra it makes a new report (sent with newreport); with a
 * JmDocument under "data" it shows that report and saves it with edit. Either ends with RESULT_OK
 * once the server answers status 1.
 */
public class ActivityAddDocument extends BaseActivity {
    /**
     * Each request code tells onActivityResult which list to replace, so the codes must stay
     * distinct; REQUEST_LOCATION_PERMISSION is only matched in onRequestPermissionsResult.
     */
    public static final int REQUEST_DEPLOY_LOCATION = 1;
    public static final int REQUEST_WASTE_LOCATION = 2;
    public static final int REQUEST_PHOTO = 3;
    public static final int REQUEST_LOCATION_PERMISSION = 4;

    /**
     * The views are assigned by ButterKnife.bind in onCreate and are null before that call.
     */
    public Toolbar mToolbar;
    public TextView mTvDate;
    public EditText mEdtNameOfStudyArea;
    public EditText mEdtNameOfVahed;
    public EditText mEdtToolidType;
    public EditText mEdtToolidValue;
    public EditText mEdtOwnerName;
    public RadioGroup mRadioOwnerType;
    public EditText mEdtOwnerPhone;
    public EditText mEdtVahedLocationShahrestan;
    public EditText mEdtVahedLocationBakhsh;
    public EditText mEdtVahedLocationRoosta;
    public RadioGroup mRadioEsteghrarPermission;
    public RadioGroup mRadioBahrebardariPermission;
    public EditText mEdtWaterUsageValue;
    public EditText mEdtWasteWaterProductionValue;
    public TextView mTvVahedLocation;
    public TextView mTvPasabLocation;
    public EditText mEdtDistanceToRiver;
    public EditText mEdtDistanceToWell;
    public EditText mEdtDistanceToFountain;
    public EditText mEdtDistanceToQanat;
    public EditText mEdtDistanceToSad;
    public EditText mEdtDistanceToShabakeRostaie;
    public EditText mEdtDistanceToShabakeShahri;
    public EditText mEdtHarimeKeyfi;
    public RadioGroup mRadioHarimKeyfi;
    public RadioGroup mRadioSystemTasfieAb;
    public RadioGroup mRadioSystemTasfieStatus;
    public RadioGroup mRadioSyatemPayeshAutomatic;
    public RadioGroup mRadioSystemTasfieLajan;
    public RadioGroup mRadioWayOfDafeLajan;
    public EditText mEdtPasmandeTolidi;
    public EditText mEdtPasmandeTolidiRozane;
    public EditText mEdtKarbariTypeExplain;
    public CheckBox mCheckBoxWaterMeterStation;
    public CheckBox mCheckBoxVorodiRodkhane;
    public CheckBox mCheckBoxVorodiFazelabSanati;
    public CheckBox mCheckBoxVorodiFazelabRostaye;
    public CheckBox mCheckBoxVorodiFazekabKeshavarzi;
    public CheckBox mCheckBoxVorodiFazelabBehdashti;
    public CheckBox mCheckBoxVorodiFazelabShahri;
    public EditText mEdtVorodiFazelabExplain;
    public CheckBox mCheckBoxBardashtAzRiverKeshavarzi;
    public CheckBox mCheckBoxBardashtAzRiverShorb;
    public CheckBox mCheckBoxBardashtAzRiverSanat;
    public CheckBox mCheckBoxBardashtAzRiverKhadamat;
    public EditText mEdtBardashAzRiverExplain;
    public Spinner mSpinnerVahedType;
    public Spinner mSpinnerSourceOfWater;
    public Spinner mSpinnerShiveyeTasfieFazelab;
    public Spinner mSpinnerShiveyeTasfieFazelab_Tasfie_Khane;
    public Spinner mSpinnerManbaPazirandehPasab;
    public Spinner mSpinnerMahaleTakhliePasab;
    public Spinner mSpinnerWayOfDafePasmandeTolidi;
    public Spinner mSpinnerPasmandType;
    public Spinner mSpinnerWayOfDafePasmandeTolidiMojaza;
    public ProgressBar mProgressbarLocation;
    /**
     * The land-use radio buttons. They sit under several headings rather than in one RadioGroup,
     * so checking one unchecks the others here.
     */
    public List<RadioButton> mRadioKarbariType;

    /**
     * Set in onCreate and never null afterwards. fillViews reads it, fillDocument and
     * onActivityResult write it, and registerDoc sends it.
     */
    public JmDocument document;
    /**
     * Used only from getLocationInfo's worker thread.
     */
    public Geocoder geocoder;
    /**
     * Created by registerDoc and dismissed by onRegisterResponse, so a result must not arrive
     * before registerDoc has run.
     */
    public ProgressDialog progressDialog;

    /**
     * The typed waste type arrives here from the "etc" entry's input dialog.
     */
    public static void onCustomTypeEntered(ActivityAddDocument activity, Spinner spinner, String text) {
        // The typed text is stored first; setCustomType then only changes what the spinner shows,
        // and it ignores null.
        activity.document.setTypeOfWaste(text);
        activity.setCustomType(spinner, text);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_document);
        ButterKnife.bind(this);
        // Registered before any request can be sent, so registration answers reach the subscriber
        // methods; onDestroy removes it.
        EventBus.getDefault().register(this);
        geocoder = new Geocoder(this);

        // Null when the screen was started without the "data" extra.
        document = getIntent().getParcelableExtra("data");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title is chosen before the null check below, because after it the document is never
        // null.
        getSupportActionBar().setTitle(document == null ? R.string.title_new_document : R.string.title_edit_document);
        if (document == null) {
            document = new JmDocument();
            // Locale.US keeps the year, month and day in ASCII digits with slashes, whatever the
            // device language is.
            document.setDate(new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date()));
        }

        // Each button clears the others when it becomes checked. The setChecked(false) calls fire
        // the listener with checked false, which does nothing, so they cannot loop.
        for (RadioButton button : mRadioKarbariType)
            button.setOnCheckedChangeListener((view, checked) -> {
                if (checked)
                    for (RadioButton other : mRadioKarbariType)
                        if (other != view)
                            other.setChecked(false);
            });
        // Runs after the exclusive listeners are attached, so the land-use buttons that fillViews
        // checks also clear one another.
        fillViews();
        // Set after fillViews, so showing the stored waste type does not ask for it again.
        mSpinnerPasmandType.setOnItemSelectedListener(new DocumentTypeSpinnerListener(this));
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, so no registration result is delivered to a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up arrow acts as Back and leaves with whatever result was set so far.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the typed waste type on the spinner's selected ("etc") entry; null leaves it as it is.
     */
    public void setCustomType(Spinner spinner, String text) {
        // getSelectedView can be null before the spinner is laid out; then nothing is shown. Only
        // the shown view changes, and the adapter entry stays "etc".
        if (text != null && spinner.getSelectedView() instanceof TextView)
            ((TextView) spinner.getSelectedView()).setText(text);
    }

    public void registerDoc() {
        // The form is read into the document before the token is added and the call is queued, so
        // the latest edits are what gets sent.
        fillDocument();
        document.setToken(SPrefs.getInstance(this).getUserAccount().getToken());
        // Indeterminate and not cancelable, so the form cannot be resubmitted while the request
        // runs; onRegisterResponse dismisses it.
        progressDialog = ProgressDialog.show(this, null, getString(R.string.wait), true, false);
        // Both callbacks answer through EventBus, to onDocumentRegisteredEvent or
        // onDocumentEditedEvent.
        ApiClient apiClient = ApiClient.getInstance(this);
        // A report the server has given an id is saved with edit, a new one with newreport.
        if (document.getDocumentId() == null)
            apiClient.api.registerDocument(document).enqueue(new RegisterDocCallback(apiClient));
        else
            apiClient.api.editDocument(document).enqueue(new RegisterDocUpdateCallback(apiClient));
    }

    public void addDeployLocation() {
        // The current list is passed in so that ActivityLocationList edits it rather than starting
        // empty.
        openLocationList(document.getDeploymentLocation(), R.string.doc_label_location_deploy, REQUEST_DEPLOY_LOCATION);
    }

    public void addWasteLocation() {
        openLocationList(document.getPasabExitLocation(), R.string.doc_label_location_waste_water, REQUEST_WASTE_LOCATION);
    }

    /**
     * When a new report is saved, the server's answer finishes this screen, so photos are reached
     * by opening the report again.
     */
    public void gotoManagePhoto() {
        // Photos are uploaded under the report's id, so a new report must be registered first.
        if (document.getDocumentId() == null) {
            showMessage(mTvDate, R.string.msg_register_document_first, true);
            return;
        }
        // The files are copied into an ArrayList because putParcelableArrayListExtra takes only
        // that type; the screen's result replaces the list.
        Intent intent = new Intent(this, ActivityManagePhoto.class);
        intent.putParcelableArrayListExtra("files", new ArrayList<>(document.getFiles()));
        intent.putExtra("doc_id", document.getDocumentId());
        startActivityForResult(intent, REQUEST_PHOTO);
    }

    /**
     * Fills county, district and village from the address of the latest location fix.
     */
    public void getLocationInfo() {
        // Only the fine permission is checked, but both are requested; after a grant,
        // onRequestPermissionsResult calls this method again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION_PERMISSION);
            return;
        }
        // Only a cached fix is used; no new location is requested, so null is common right after
        // the device starts.
        Location location = lastLocation();
        if (location == null) {
            showMessage(mTvDate, R.string.gps_is_not_available, true);
            return;
        }
        // The progress bar stays visible until showAddress runs on the UI thread.
        mProgressbarLocation.setVisibility(View.VISIBLE);
        // The Geocoder may ask a server, so it runs off the main thread.
        new Thread(() -> {
            // An IOException leaves this null, and showAddress reports it as not found.
            List<Address> addresses = null;
            try {
                addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            } catch (IOException ignored) {
            }
            // An effectively final copy, because the lambda cannot capture addresses, which is
            // reassigned.
            List<Address> found = addresses;
            // The views are only touched back on the UI thread.
            runOnUiThread(() -> showAddress(found));
        }).start();
    }

    public void showAddress(List<Address> addresses) {
        // Hidden first, so it disappears on both the found and the not-found path.
        mProgressbarLocation.setVisibility(View.GONE);
        if (addresses == null || addresses.isEmpty()) {
            showMessage(mTvDate, R.string.msg_address_not_found, true);
            return;
        }
        // At most one address was asked for, so the first is the only one.
        Address address = addresses.get(0);
        // The sub-admin area fills county, the locality fills district and the sub-locality fills
        // village; a null part leaves its field empty.
        mEdtVahedLocationShahrestan.setText(address.getSubAdminArea());
        mEdtVahedLocationBakhsh.setText(address.getLocality());
        mEdtVahedLocationRoosta.setText(address.getSubLocality());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are left to super.
        if (requestCode != REQUEST_LOCATION_PERMISSION)
            return;
        // An empty results array means the request was interrupted and is treated as a denial;
        // only the first entry, the fine permission, decides.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            getLocationInfo();
        else
            showMessage(mTvDate, R.string.msg_location_permission_denied, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens and results without data leave the document unchanged.
        if (resultCode != RESULT_OK || data == null)
            return;
        if (requestCode == REQUEST_DEPLOY_LOCATION) {
            // The returned list replaces the old one entirely, including points the user removed.
            List<JmCoordinate> coordinates = data.getParcelableArrayListExtra("coordinate");
            document.setDeploymentLocation(coordinates);
        } else if (requestCode == REQUEST_WASTE_LOCATION) {
            List<JmCoordinate> coordinates = data.getParcelableArrayListExtra("coordinate");
            document.setPasabExitLocation(coordinates);
        } else if (requestCode == REQUEST_PHOTO) {
            // The file list is replaced by the photo screen's list.
            List<JmFile> files = data.getParcelableArrayListExtra("files");
            document.setFiles(files);
            // The report's files changed on the server, so the list reloads it when this screen ends.
            setResult(RESULT_OK);
        }
        // The counts are refreshed after every accepted result; a photo result does not change
        // them.
        showLocationCounts();
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the handler can touch views and the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDocumentRegisteredEvent(DocumentRegistrationResult result) {
        // New and edited reports arrive as different event types but are handled alike.
        onRegisterResponse(result);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDocumentEditedEvent(RegisterDocumentResult result) {
        onRegisterResponse(result);
    }

    public void onRegisterResponse(ApiResponse<JmRegisterDocResponse> result) {
        // Dismissed before anything else, so every outcome returns control to the form.
        progressDialog.dismiss();
        switch (result.resolveStatus()) {
            case 200:
                // HTTP 200 alone does not mean the report was saved; only status 1 in the body
                // finishes with RESULT_OK, and any other status shows the server's message.
                if (result.getFirst().getStatus() == 1) {
                    setResult(RESULT_OK);
                    finish();
                } else
                    showMessage(mTvDate, result.getFirst().getMessage(), true);
                break;
            // resolveStatus values -100 and -200 get the internet message; every other value gets
            // the server message.
            case -100:
            case -200:
                showError(mTvDate, R.string.msg_error_internet, true);
                break;
            default:
                showError(mTvDate, R.string.msg_error_server, true);
                break;
        }
    }

    public void openLocationList(List<JmCoordinate> coordinates, int titleId, int requestCode) {
        Intent intent = new Intent(this, ActivityLocationList.class);
        // The coordinates are copied into an ArrayList for the extra; a null list would throw
        // here.
        intent.putParcelableArrayListExtra("coordinate", new ArrayList<>(coordinates));
        intent.putExtra("title", getString(titleId));
        Location location = lastLocation();
        // Default coordinates are sent only when a cached fix exists, so ActivityLocationList must
        // cope without them.
        if (location != null) {
            intent.putExtra("default_lat", location.getLatitude());
            intent.putExtra("default_lng", location.getLongitude());
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * The latest fix Android holds (GPS first, then network), or null without one or without the
     * location permission.
     */
    public Location lastLocation() {
        // Returns null without asking for the permission; getLocationInfo is the caller that asks.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return null;
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // GPS is tried first, and the network provider only when GPS holds no fix.
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null)
            location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        return location;
    }

    public void showLocationCounts() {
        // The count is formatted into doc_location_count; for example, three deployment points
        // show 3. Both lists must be non-null.
        mTvVahedLocation.setText(getString(R.string.doc_location_count, document.getDeploymentLocation().size()));
        mTvPasabLocation.setText(getString(R.string.doc_location_count, document.getPasabExitLocation().size()));
    }

    /**
     * Shows the document in the form.
     */
    public void fillViews() {
        mTvDate.setText(document.getDate());
        mEdtNameOfStudyArea.setText(document.getNameOfStudyArea(true));
        // selectSpinner selects the prompt for a null value, so empty fields show the prompt
        // rather than a stale entry.
        selectSpinner(mSpinnerVahedType, document.getUnitType());
        mEdtNameOfVahed.setText(document.getUnitName(true));
        mEdtToolidType.setText(document.getProductionType(true));
        mEdtToolidValue.setText(document.getProductionRate());
        mEdtOwnerName.setText(document.getOwnersName(true));
        // The document maps its stored values to the ids of buttons to check.
        mRadioOwnerType.check(document.getOwnerTypeCheckId(this));
        mEdtOwnerPhone.setText(document.getOwnerPhone(true));
        mEdtVahedLocationShahrestan.setText(document.getCounty(true));
        mEdtVahedLocationBakhsh.setText(document.getPart(true));
        mEdtVahedLocationRoosta.setText(document.getVillage(true));
        mRadioEsteghrarPermission.check(document.getDeploymentlicenseCheckId());
        mRadioBahrebardariPermission.check(document.getUsageCertificateCheckId());
        selectSpinner(mSpinnerSourceOfWater, document.getWaterSource());
        mEdtWaterUsageValue.setText(document.getAmountWaterConsumedString());
        mEdtWasteWaterProductionValue.setText(document.getWasteWaterValueString());
        showLocationCounts();
        mEdtDistanceToRiver.setText(document.getDistanceRiver(true));
        mEdtDistanceToWell.setText(document.getDistancePit(true));
        mEdtDistanceToFountain.setText(document.getDistanceFountain(true));
        mEdtDistanceToQanat.setText(document.getDistanceQanat(true));
        mEdtDistanceToSad.setText(document.getDistanceAbBandan(true));
        mEdtDistanceToShabakeRostaie.setText(document.getDistanceShabakeRostaii(true));
        mEdtDistanceToShabakeShahri.setText(document.getDistanceShabakeShahri(true));
        mEdtHarimeKeyfi.setText(document.getDistanceMizanHarimKeify(true));
        mRadioHarimKeyfi.check(document.getRaayatHarimKeyfiCheckId());
        mRadioSystemTasfieAb.check(document.getWaterPurificationSystemCheckId());
        mRadioSystemTasfieStatus.check(document.getWaterRefineryStatusCheckId());
        mRadioSyatemPayeshAutomatic.check(document.getAutomaticMonitoringSystemCheckId());
        mRadioSystemTasfieLajan.check(document.getSludgeFiltrationSystemCheckId());
        mRadioWayOfDafeLajan.check(document.getHowToRemoveSludgeCheckId());
        selectSpinner(mSpinnerShiveyeTasfieFazelab, document.getShiveyeTasfieFazelab());
        selectSpinner(mSpinnerShiveyeTasfieFazelab_Tasfie_Khane, document.getShiveyeTasfieFazelab_TasfieKhane());
        selectSpinner(mSpinnerManbaPazirandehPasab, document.getManbaPazirandePasab());
        selectSpinner(mSpinnerMahaleTakhliePasab, document.getMahaleTakhliePasab());
        mEdtPasmandeTolidi.setText(document.getAmountOfWasteProduced(true));
        selectSpinner(mSpinnerWayOfDafePasmandeTolidi, document.getTypeOfWasteDisposal());
        // A waste type that is none of the entries was typed through "etc".
        if (!selectSpinner(mSpinnerPasmandType, document.getTypeOfWaste())) {
            selectSpinner(mSpinnerPasmandType, getString(R.string.etc));
            setCustomType(mSpinnerPasmandType, document.getTypeOfWaste());
        }
        selectSpinner(mSpinnerWayOfDafePasmandeTolidiMojaza, document.getTypeSeparateDisposal());
        mEdtPasmandeTolidiRozane.setText(document.getDailyAmountOfWaste(true));
        // A button is checked only when its label equals the stored type, so the stored value must
        // be the label text.
        for (RadioButton button : mRadioKarbariType)
            button.setChecked(button.getText().toString().equals(document.getType(true)));
        mEdtKarbariTypeExplain.setText(document.getKarbariDescription(true));
        mCheckBoxWaterMeterStation.setChecked(document.isWaterMeterStationsChecked(this));
        mCheckBoxVorodiRodkhane.setChecked(document.isEntranceToTheRiverChecked(this));
        // Each sewer box is matched by its own label, which keeps the check independent of array
        // order.
        for (CheckBox box : sewerBoxes())
            box.setChecked(document.isSewerEnteranceChecked(box.getText().toString()));
        mEdtVorodiFazelabExplain.setText(document.getDescriptionSewerEntrance(true));
        for (CheckBox box : harvestBoxes())
            box.setChecked(document.isHarvestOfTheRiverChecked(box.getText().toString()));
        mEdtBardashAzRiverExplain.setText(document.getHarvestOfTheRiverDescription(true));
    }

    /**
     * Reads the form into the document. The waste type is kept by DocumentTypeSpinnerListener.
     */
    public void fillDocument() {
        // Text fields give "" when empty, never null, while spinners give null at the prompt.
        document.setNameOfStudyArea(text(mEdtNameOfStudyArea));
        document.setUnitType(spinnerValue(mSpinnerVahedType));
        document.setUnitName(text(mEdtNameOfVahed));
        document.setProductionType(text(mEdtToolidType));
        document.setProductionRate(text(mEdtToolidValue));
        document.setOwnersName(text(mEdtOwnerName));
        // With no button checked, the id is -1 and findViewById returns null, so the owner type
        // becomes null.
        RadioButton ownerType = findViewById(mRadioOwnerType.getCheckedRadioButtonId());
        document.setOwnerType(ownerType == null ? null : ownerType.getText().toString());
        document.setOwnerPhone(text(mEdtOwnerPhone));
        document.setCounty(text(mEdtVahedLocationShahrestan));
        document.setPart(text(mEdtVahedLocationBakhsh));
        document.setVillage(text(mEdtVahedLocationRoosta));
        // The document gets the checked id along with both button ids and does the comparison
        // itself.
        document.setDeploymentlicense(mRadioEsteghrarPermission.getCheckedRadioButtonId(),
                R.id.doc_radio_permission_esteghrar_have, R.id.doc_radio_permission_esteghrar_dont_have);
        document.setUsageCertificate(mRadioBahrebardariPermission.getCheckedRadioButtonId(),
                R.id.doc_radio_permission_bahre_bardari_have, R.id.doc_radio_permission_bahre_bardari_dont_have);
        document.setWaterSource(spinnerValue(mSpinnerSourceOfWater));
        // number turns an empty field into 0, so an empty field is sent as 0.
        document.setAmountWaterConsumed(number(mEdtWaterUsageValue));
        document.setWasteWaterValue(number(mEdtWasteWaterProductionValue));
        document.setDistanceRiver(text(mEdtDistanceToRiver));
        document.setDistancePit(text(mEdtDistanceToWell));
        document.setDistanceFountain(text(mEdtDistanceToFountain));
        document.setDistanceQanat(text(mEdtDistanceToQanat));
        document.setDistanceAbBandan(text(mEdtDistanceToSad));
        document.setDistanceShabakeRostaii(text(mEdtDistanceToShabakeRostaie));
        document.setDistanceShabakeShahri(text(mEdtDistanceToShabakeShahri));
        document.setDistanceMizanHarimKeify(text(mEdtHarimeKeyfi));
        document.setRaayatHarim(mRadioHarimKeyfi.getCheckedRadioButtonId(),
                R.id.doc_radio_harime_keyfi_done, R.id.doc_radio_harime_keyfi_dont);
        // answer gives true, false or null, so an unanswered question stays distinct from "has
        // not".
        document.setWaterPurificationSystem(answer(mRadioSystemTasfieAb,
                R.id.doc_radio_system_tasfie_ab_have, R.id.doc_radio_system_tasfie_ab_dont_have));
        document.setWaterRefineryStatus(answer(mRadioSystemTasfieStatus,
                R.id.doc_radio_system_tasfie_active, R.id.doc_radio_system_tasfie_deactive));
        document.setAutomaticMonitoringSystem(answer(mRadioSyatemPayeshAutomatic,
                R.id.doc_radio_system_payesh_automatic_sub_have, R.id.doc_radio_system_payesh_automatic_sub_dont_have));
        document.setSludgeFiltrationSystem(answer(mRadioSystemTasfieLajan,
                R.id.doc_radio_system_tasfie_lajan_sub_have, R.id.doc_radio_system_tasfie_lajan_sub_dont_have));
        document.setHowToRemoveSludge(answer(mRadioWayOfDafeLajan,
                R.id.doc_radio_dafe_lajan_sub_with_pasmand_shahri, R.id.doc_radio_dafe_lajan_sub_without_pasmand_shahri));
        document.setShiveyeTasfieFazelab(spinnerValue(mSpinnerShiveyeTasfieFazelab));
        document.setShiveyeTasfieFazelab_TasfieKhane(spinnerValue(mSpinnerShiveyeTasfieFazelab_Tasfie_Khane));
        document.setManbaPazirandePasab(spinnerValue(mSpinnerManbaPazirandehPasab));
        document.setMahaleTakhliePasab(spinnerValue(mSpinnerMahaleTakhliePasab));
        document.setAmountOfWasteProduced(text(mEdtPasmandeTolidi));
        document.setTypeOfWasteDisposal(spinnerValue(mSpinnerWayOfDafePasmandeTolidi));
        document.setTypeSeparateDisposal(spinnerValue(mSpinnerWayOfDafePasmandeTolidiMojaza));
        document.setDailyAmountOfWaste(text(mEdtPasmandeTolidiRozane));
        // Cleared first so that no checked button leaves null; the exclusive listeners keep at
        // most one button checked.
        document.setType(null);
        for (RadioButton button : mRadioKarbariType)
            if (button.isChecked())
                document.setType(button.getText().toString());
        document.setKarbariDescription(text(mEdtKarbariTypeExplain));
        document.setWaterMeterStations(mCheckBoxWaterMeterStation.getText().toString(), mCheckBoxWaterMeterStation.isChecked());
        document.setEntranceToTheRiver(mCheckBoxVorodiRodkhane);
        document.setSewerEntrance(sewerBoxes());
        document.setDescriptionInletofsewage(text(mEdtVorodiFazelabExplain));
        document.setHarvestOfTheRiver(harvestBoxes());
        document.setHarvestOfTheRiverDescription(text(mEdtBardashAzRiverExplain));
    }

    /**
     * fillViews and fillDocument both use these arrays, and each box is identified by its label
     * text.
     */
    public CheckBox[] sewerBoxes() {
        return new CheckBox[]{mCheckBoxVorodiFazelabSanati, mCheckBoxVorodiFazelabRostaye,
                mCheckBoxVorodiFazekabKeshavarzi, mCheckBoxVorodiFazelabBehdashti, mCheckBoxVorodiFazelabShahri};
    }

    public CheckBox[] harvestBoxes() {
        return new CheckBox[]{mCheckBoxBardashtAzRiverKeshavarzi, mCheckBoxBardashtAzRiverShorb,
                mCheckBoxBardashtAzRiverSanat, mCheckBoxBardashtAzRiverKhadamat};
    }

    /**
     * Selects the entry equal to value (the prompt for null) without telling the spinner's
     * listener; false when no entry is equal.
     */
    public static boolean selectSpinner(Spinner spinner, String value) {
        // For null the position is 0, the prompt; otherwise getPosition returns -1 when no entry
        // equals value. The cast requires an ArrayAdapter, or it throws ClassCastException.
        @SuppressWarnings("unchecked")
        int position = value == null ? 0 : ((ArrayAdapter<CharSequence>) spinner.getAdapter()).getPosition(value);
        // -1 falls back to the prompt; for example, an unknown value selects position 0 and the
        // method returns false.
        spinner.setSelection(Math.max(position, 0), false);
        return position >= 0;
    }

    /**
     * The selected entry, or null while the prompt (the first entry) is selected.
     */
    public static String spinnerValue(Spinner spinner) {
        // Position 0 is the prompt, and -1 means nothing is selected; both give null.
        return spinner.getSelectedItemPosition() <= 0 ? null : spinner.getSelectedItem().toString();
    }

    /**
     * true for the "has" button, false for the "has not" button, null when neither is checked.
     */
    public static Boolean answer(RadioGroup group, int haveId, int notHaveId) {
        // With no button checked the id is -1, which matches neither id and gives null.
        int checkedId = group.getCheckedRadioButtonId();
        if (checkedId == haveId)
            return true;
        if (checkedId == notHaveId)
            return false;
        return null;
    }

    public static String text(EditText editText) {
        // Never null; an empty field gives "".
        return editText.getText().toString();
    }

    public static long number(EditText editText) {
        String value = text(editText);
        // "250" gives 250 and "" gives 0; text that is not a whole number, such as "12.5", throws
        // NumberFormatException.
        return value.isEmpty() ? 0 : Long.parseLong(value);
    }
}
