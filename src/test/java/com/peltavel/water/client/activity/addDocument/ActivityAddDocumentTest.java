/*
 * Drives the report form screen under Robolectric, mostly against a stub server started per test.
 * It covers registering a new report, opening a stored one and saving an edit, server refusal and
 * lost connection, and the hand-offs to the location list and photo screens. It also covers place
 * names from a location fix through the geocoder, and how unanswered or unknown values show and
 * read back. A session is set by saving an account with a token, and the stub server keeps reports
 * per token. The helpers idle the main looper after clicks and selections so listeners and posted
 * work run before anything is checked.
 */
package com.peltavel.water.client.activity.addDocument;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peltavel.water.client.R;
import com.peltavel.water.client.activity.locationList.ActivityLocationList;
import com.peltavel.water.client.activity.photo.ActivityManagePhoto;
import com.peltavel.water.client.data.Coordinate.JmCoordinate;
import com.peltavel.water.client.data.database.SPrefs;
import com.peltavel.water.client.data.document.JmDocument;
import com.peltavel.water.client.data.document.file.JmFile;
import com.peltavel.water.client.data.profile.UserAccountJM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import stub.server.StubServer;
import testsupport.TestEnv;

@RunWith(RobolectricTestRunner.class)
public class ActivityAddDocumentTest {

    /**
     * The test application; it builds intents, resolves strings for expected labels and backs
     * SPrefs.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Saves an account holding only this token. Reports the screen registers then appear on the
     * stub server under this token, and a token the server does not know is refused.
     */
    private void logIn(String token) {
        UserAccountJM account = new UserAccountJM();
        account.setToken(token);
        SPrefs.getInstance(app).saveUserAccount(account);
    }

    /**
     * A null document opens an empty form; otherwise the document rides in the "data" extra as an
     * existing report. setup() runs create, start and resume, so fields are bound and filled
     * before the test touches them.
     */
    private ActivityAddDocument open(JmDocument document) {
        Intent intent = new Intent(app, ActivityAddDocument.class);
        if (document != null)
            intent.putExtra("data", document);
        return Robolectric.buildActivity(ActivityAddDocument.class, intent).setup().get();
    }

    /**
     * Runs the tasks already due on the main looper without moving the clock, so posted listener
     * work finishes.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * performClick runs the listener at once; the idle that follows lets any work it posted finish
     * too.
     */
    private static void click(ActivityAddDocument activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Whether a Snackbar with this text is on the screen; the clock moves on a little each call, so that one
     * shown before times out and lets the next one in.
     */
    private static boolean shows(ActivityAddDocument activity, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Searches the whole decor view tree, where the Snackbar's views sit, for a snackbar text
        // view holding exactly this text.
        return !find(activity.getWindow().getDecorView(), view -> view.getId() == com.google.android.material.R.id.snackbar_text
                && text.equals(((TextView) view).getText().toString())).isEmpty();
    }

    /**
     * Depth-first walk that tests the view itself before its children and collects every match; it
     * returns an empty list when nothing matches.
     */
    private static List<View> find(View view, Predicate<View> match) {
        List<View> found = new ArrayList<>();
        if (match.test(view))
            found.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                found.addAll(find(((ViewGroup) view).getChildAt(i), match));
        return found;
    }

    /**
     * Selects each entry whose label matches, so with duplicate labels the last one wins, and with
     * no match the selection stays. The idle lets the item-selected listener run before the caller
     * checks the result.
     */
    private static void select(Spinner spinner, String entry) {
        for (int i = 0; i < spinner.getCount(); i++)
            if (spinner.getItemAtPosition(i).toString().equals(entry))
                spinner.setSelection(i);
        idle();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * CompoundButton covers both the radio buttons and the check boxes the form uses.
     */
    private static boolean checked(ActivityAddDocument activity, int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    /**
     * The adapter item's label, which can differ from what the spinner shows: on the "etc" entry
     * the view shows the typed waste type.
     */
    private static String selected(Spinner spinner) {
        return spinner.getSelectedItem().toString();
    }

    @Test
    public void newReportIsRegisteredWithTheFormValues() {
        // Each test starts its own stub server, so request counts and report lists below see only
        // this test's traffic.
        StubServer server = TestEnv.startServer();
        logIn("token-sara");
        ActivityAddDocument activity = open(null);

        activity.mEdtNameOfStudyArea.setText("Karaj river");
        activity.mEdtOwnerName.setText("Ali Rezaei");
        activity.mEdtWaterUsageValue.setText("250");
        // a number field takes 18 digits, so 20 typed still read as a long
        activity.mEdtWasteWaterProductionValue.setText("12345678901234567890");
        select(activity.mSpinnerVahedType, "Livestock");
        select(activity.mSpinnerSourceOfWater, "Well");
        // "etc" asks for the waste type, and the typed text is what is stored.
        select(activity.mSpinnerPasmandType, app.getString(R.string.etc));
        // Choosing "etc" opens an AlertDialog with a text field; the first EditText in its window
        // is that field.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), view -> view instanceof EditText).get(0)).setText("Plastic drums");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // After OK the spinner keeps the "etc" entry, but its shown view carries the typed text.
        assertEquals("Plastic drums", text((TextView) activity.mSpinnerPasmandType.getSelectedView()));
        // Each click picks one answer whose stored form is checked at the end. The owner type and
        // the land use are stored as labels, doc_radio_permission_esteghrar_have as 1 and the
        // monitoring dont_have button as 0. The two inlet boxes are stored as their labels joined
        // by a comma.
        click(activity, R.id.doc_radio_owner_type_hoghoghi);
        click(activity, R.id.doc_radio_permission_esteghrar_have);
        click(activity, R.id.doc_radio_system_payesh_automatic_sub_dont_have);
        click(activity, R.id.add_doc_radio_karbari_keshavarzi_golkhane);
        click(activity, R.id.add_doc_vorodi_fazelab_sanati);
        click(activity, R.id.add_doc_vorodi_fazelab_shahri);

        // Tapping the deploy location row starts ActivityLocationList for a result, titled with
        // the deploy-location label.
        click(activity, R.id.doc_layout_deploy_location);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ActivityLocationList.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(app.getString(R.string.doc_label_location_deploy), request.intent.getStringExtra("title"));
        // The list screen answers with an ArrayList under "coordinate", and receiveResult hands it
        // over as if that activity had returned RESULT_OK. The fifth constructor argument is what
        // comes back as UtmX at the end of the test.
        ArrayList<JmCoordinate> points = new ArrayList<>();
        points.add(new JmCoordinate("35.7", "51.4", "S", "39", "538000", "3950000"));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("coordinate", points));
        // The label shows the number of points through the doc_location_count format, here 1.
        assertEquals(app.getString(R.string.doc_location_count, 1), text(activity.mTvVahedLocation));

        // Registering is asynchronous, and the screen finishes only after the server answers, so
        // the test waits for isFinishing.
        click(activity, R.id.add_doc_btn_register);
        TestEnv.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // A report with no id is sent as new, so no edit request reaches the server.
        assertEquals(0, server.requestCount("edit"));
        JsonObject report = server.reports("token-sara").get(0);
        assertEquals("Karaj river", report.get("nameOfStudyArea").getAsString());
        assertEquals("Ali Rezaei", report.get("ownerName").getAsString());
        assertEquals(250, report.get("amountWaterConsumed").getAsInt());
        // 20 digits were typed but the field keeps 18, so the stored value is 123456789012345678.
        // That still fits a long, whose maximum is about 9.22 × 10^18.
        assertEquals(123456789012345678L, report.get("wasteWaterValue").getAsLong());
        assertEquals("Livestock", report.get("unitType").getAsString());
        assertEquals("Well", report.get("waterSource").getAsString());
        assertEquals("Plastic drums", report.get("typeOfWaste").getAsString());
        // Owner type and land use are stored as the chosen button's label string, while the two
        // yes/no answers below are stored as 1 and 0.
        assertEquals(app.getString(R.string.hoghoghi), report.get("ownerType").getAsString());
        assertEquals(1, report.get("deploymentlicense").getAsInt());
        assertEquals(0, report.get("automaticMonitoringSystem").getAsInt());
        assertEquals(app.getString(R.string.doc_karbari_keshavarzi_golkhane), report.get("type").getAsString());
        assertEquals(app.getString(R.string.doc_vorodi_fazelab_sanati) + "," + app.getString(R.string.doc_vorodi_fazelab_shahri),
                report.get("inletofsewage").getAsString());
        // Each point is sent with its UTM values; the first point's UtmX is the 538000 passed in.
        assertEquals("538000", report.getAsJsonArray("deploymentLocation").get(0).getAsJsonObject().get("UtmX").getAsString());
    }

    @Test
    public void openedReportShowsItsValuesAndSavesAChangeWithEdit() {
        StubServer server = TestEnv.startServer();
        logIn("token-sara");
        // Stores a full report directly on the stub server under this token; the returned id is
        // what the edit must target. Yes/no fields use 1 and 0, and multi-choice fields hold
        // labels, comma-joined where there are two.
        String id = server.addReport("token-sara", JsonParser.parseString("{\"nameOfStudyArea\":\"Karaj river\","
                + "\"unitType\":\"Poultry\",\"unitName\":\"Farm 4\",\"productionType\":\"Eggs\",\"productionRate\":\"900\","
                + "\"ownerName\":\"Ali\",\"ownerType\":\"" + app.getString(R.string.haghighi) + "\",\"ownerPhone\":\"0912\","
                + "\"county\":\"Karaj\",\"part\":\"Asara\",\"village\":\"Adaran\",\"deploymentlicense\":0,\"usageCertificate\":1,"
                + "\"waterSource\":\"Spring\",\"amountWaterConsumed\":40,\"wasteWaterValue\":12,"
                + "\"deploymentLocation\":[{\"lat\":\"35.7\",\"lng\":\"51.4\"},{\"lat\":\"35.8\",\"lng\":\"51.5\"}],"
                + "\"exitLocation\":[{\"lat\":\"35.7\",\"lng\":\"51.4\"}],\"river\":\"100\",\"pit\":\"200\","
                + "\"mizanHarimKeify\":\"150\",\"raayatHarim\":1,\"waterPurificationSystem\":1,\"waterRefineryStatus\":0,"
                + "\"sludgeFiltrationSystem\":0,\"howToRemoveSludge\":1,\"wastewaterTreatmentMethod\":\"Septic tank\","
                + "\"refineryChosed\":\"Aerated lagoon\",\"wastewaterReceivingSource\":\"Farmland\","
                + "\"dischargeLocation\":\"Outside the site\",\"typeOfWasteDisposal\":\"Burial\",\"typeOfWaste\":\"Hazardous\","
                + "\"typeSeparateDisposal\":\"Not separated\",\"amountOfWasteProduced\":\"3 t\",\"dailyAmountOfWaste\":\"10 kg\","
                + "\"type\":\"" + app.getString(R.string.doc_karbari_dolati_edari) + "\",\"description\":\"offices nearby\","
                + "\"waterMeterStations\":\"" + app.getString(R.string.absanji_station) + "\","
                + "\"entranceToTheRiver\":\"" + app.getString(R.string.vorodi_rodkhane_nahr) + "\","
                + "\"inletofsewage\":\"" + app.getString(R.string.doc_vorodi_fazelab_rostaye) + "\","
                + "\"entranceToTheRiverDescription\":\"east bank\","
                + "\"harvestOfTheRiver\":\"" + app.getString(R.string.doc_bardasht_shorb) + "," + app.getString(R.string.doc_bardasht_sanat) + "\","
                + "\"harvestOfTheRiverDescription\":\"pumps\"}").getAsJsonObject());
        // The list hands the report over as it reads it from reportList.
        JmDocument document = new Gson().fromJson(server.report(id), JmDocument.class);
        ActivityAddDocument activity = open(document);

        assertEquals("1403/01/01", text(activity.mTvDate));
        // Each pair is expected text, then shown text. The two location counts come from the array
        // sizes: two deployment points and one exit point.
        String[][] texts = {{"Karaj river", text(activity.mEdtNameOfStudyArea)}, {"Farm 4", text(activity.mEdtNameOfVahed)},
                {"Eggs", text(activity.mEdtToolidType)}, {"900", text(activity.mEdtToolidValue)}, {"Ali", text(activity.mEdtOwnerName)},
                {"0912", text(activity.mEdtOwnerPhone)}, {"Karaj", text(activity.mEdtVahedLocationShahrestan)},
                {"Asara", text(activity.mEdtVahedLocationBakhsh)}, {"Adaran", text(activity.mEdtVahedLocationRoosta)},
                {"40", text(activity.mEdtWaterUsageValue)}, {"12", text(activity.mEdtWasteWaterProductionValue)},
                {app.getString(R.string.doc_location_count, 2), text(activity.mTvVahedLocation)},
                {app.getString(R.string.doc_location_count, 1), text(activity.mTvPasabLocation)},
                {"100", text(activity.mEdtDistanceToRiver)}, {"200", text(activity.mEdtDistanceToWell)},
                {"150", text(activity.mEdtHarimeKeyfi)}, {"3 t", text(activity.mEdtPasmandeTolidi)},
                {"10 kg", text(activity.mEdtPasmandeTolidiRozane)}, {"offices nearby", text(activity.mEdtKarbariTypeExplain)},
                {"east bank", text(activity.mEdtVorodiFazelabExplain)}, {"pumps", text(activity.mEdtBardashAzRiverExplain)},
                {"Poultry", selected(activity.mSpinnerVahedType)}, {"Spring", selected(activity.mSpinnerSourceOfWater)},
                {"Septic tank", selected(activity.mSpinnerShiveyeTasfieFazelab)},
                {"Aerated lagoon", selected(activity.mSpinnerShiveyeTasfieFazelab_Tasfie_Khane)},
                {"Farmland", selected(activity.mSpinnerManbaPazirandehPasab)},
                {"Outside the site", selected(activity.mSpinnerMahaleTakhliePasab)},
                {"Burial", selected(activity.mSpinnerWayOfDafePasmandeTolidi)}, {"Hazardous", selected(activity.mSpinnerPasmandType)},
                {"Not separated", selected(activity.mSpinnerWayOfDafePasmandeTolidiMojaza)}};
        // A failing pair reports both strings, which identifies the field without an index.
        for (String[] pair : texts)
            assertEquals(pair[0], pair[1]);
        // Buttons the stored values should check, by the JSON above. The haghighi ownerType label
        // checks the haghigi button, deploymentlicense 0 the esteghrar dont_have button and
        // usageCertificate 1 the bahre_bardari have button. raayatHarim 1 checks done,
        // waterPurificationSystem 1 have, waterRefineryStatus 0 deactive, sludgeFiltrationSystem 0
        // dont_have and howToRemoveSludge 1 the pasmand_shahri button. Each label in the text
        // fields checks its own check box.
        int[] checkedIds = {R.id.doc_radio_owner_type_haghigi, R.id.doc_radio_permission_esteghrar_dont_have,
                R.id.doc_radio_permission_bahre_bardari_have, R.id.doc_radio_harime_keyfi_done, R.id.doc_radio_system_tasfie_ab_have,
                R.id.doc_radio_system_tasfie_deactive, R.id.doc_radio_system_tasfie_lajan_sub_dont_have,
                R.id.doc_radio_dafe_lajan_sub_with_pasmand_shahri, R.id.add_doc_radio_karbari_dolati_edari,
                R.id.add_doc_absanji_check_box, R.id.add_doc_vorodi_rodkhane_fari, R.id.add_doc_vorodi_fazelab_rostaye,
                R.id.add_doc_bardash_az_rodkhane_shorb, R.id.add_doc_bardash_az_rodkhane_sanat};
        // The message is the resource entry name, so a failure names the unchecked button.
        for (int checkedId : checkedIds)
            assertTrue(activity.getResources().getResourceEntryName(checkedId), checked(activity, checkedId));
        // automaticMonitoringSystem is absent from the stored report, so its group has no checked
        // button.
        assertEquals(View.NO_ID, activity.mRadioSyatemPayeshAutomatic.getCheckedRadioButtonId());
        // keshavarzi is not among the two harvest labels, so its box stays clear.
        assertFalse(checked(activity, R.id.add_doc_bardash_az_rodkhane_keshavarzi));

        // Only one field changes before the save.
        activity.mEdtNameOfVahed.setText("Farm 5");
        click(activity, R.id.add_doc_btn_register);
        TestEnv.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // A report that came with an id is saved through one edit request. The report count stays
        // at 1, so the edit replaced the stored report rather than adding one.
        assertEquals(1, server.requestCount("edit"));
        assertEquals(1, server.reports("token-sara").size());
        assertEquals("Farm 5", server.report(id).get("unitName").getAsString());
        // The waste type, never touched here, survives the round trip.
        assertEquals("Hazardous", server.report(id).get("typeOfWaste").getAsString());
    }

    @Test
    public void refusalAndFailureShowTheirMessagesAndKeepTheForm() {
        StubServer server = TestEnv.startServer();
        // This token is one the stub server does not know, so it refuses the register call.
        logIn("token-nobody");
        ActivityAddDocument activity = open(null);

        // Even an empty form is sent; the refusal text from the server is shown as it came.
        click(activity, R.id.add_doc_btn_register);
        TestEnv.waitFor(() -> shows(activity, "Unknown token"));
        // With the server stopped the request cannot connect, which shows the generic internet
        // error instead.
        server.stop();
        click(activity, R.id.add_doc_btn_register);
        TestEnv.waitFor(() -> shows(activity, activity.getString(R.string.msg_error_internet)));
        // Neither failure finishes the screen, so what was typed stays.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void photosOpenForARegisteredReportAndComeBackToIt() {
        // No stub server here: neither path below reaches the network.
        ActivityAddDocument newForm = open(null);
        click(newForm, R.id.doc_layout_manage_picture);
        // A form without a document id refuses to open photos and starts no activity.
        TestEnv.waitFor(() -> shows(newForm, newForm.getString(R.string.msg_register_document_first)));
        assertNull(shadowOf(newForm).getNextStartedActivity());

        // An id alone makes the document count as registered for the photo screen.
        JmDocument document = new JmDocument();
        document.setDocumentId("r1");
        ActivityAddDocument activity = open(document);
        click(activity, R.id.doc_layout_manage_picture);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ActivityManagePhoto.class.getName(), request.intent.getComponent().getClassName());
        // The photo screen gets the document id under "doc_id" and its current files under
        // "files", an empty list for this document.
        assertEquals("r1", request.intent.getStringExtra("doc_id"));
        assertTrue(request.intent.getParcelableArrayListExtra("files").isEmpty());
        ArrayList<JmFile> files = new ArrayList<>();
        files.add(new Gson().fromJson("{\"id\":\"f1\",\"format\":\"jpg\"}", JmFile.class));
        // Files come back under "files", and the screen puts them on its document.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("files", files));
        assertEquals("f1", activity.document.getFiles().get(0).getId());
        // Returning files also sets this screen's own result to RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void placeFieldsFillFromTheLocationFixThroughTheGeocoder() {
        ActivityAddDocument activity = open(null);

        // Without the location permission it is asked for first; a refusal is told.
        click(activity, R.id.add_doc_btn_get_location_name_from_gps);
        // getLastRequestedPermission gives the request the click made, with the request code the
        // reply must carry.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        // The reply goes straight to onRequestPermissionsResult with both grant results denied.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        TestEnv.waitFor(() -> shows(activity, activity.getString(R.string.msg_location_permission_denied)));

        // Grants both location permissions, so later clicks skip the request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        click(activity, R.id.add_doc_btn_get_location_name_from_gps);
        // With permission but no last known GPS location, the screen reports that GPS is not
        // available.
        TestEnv.waitFor(() -> shows(activity, activity.getString(R.string.gps_is_not_available)));

        // A last known GPS fix lets the screen go on to the geocoder.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(35.7);
        fix.setLongitude(51.4);
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        click(activity, R.id.add_doc_btn_get_location_name_from_gps);
        // The progress bar hides when the lookup ends; the shadow geocoder has no addresses yet,
        // hence the not-found message.
        TestEnv.waitFor(() -> activity.mProgressbarLocation.getVisibility() == View.GONE);
        TestEnv.waitFor(() -> shows(activity, activity.getString(R.string.msg_address_not_found)));

        Address address = new Address(Locale.US);
        address.setSubAdminArea("Shemiranat");
        address.setLocality("Lavasanat");
        address.setSubLocality("Ushan");
        // The shadow geocoder now answers a lookup with this one address.
        shadowOf(activity.geocoder).setFromLocation(Collections.singletonList(address));
        // performClick without idle, so the bar can be seen while the lookup is still running.
        activity.findViewById(R.id.add_doc_btn_get_location_name_from_gps).performClick();
        assertEquals(View.VISIBLE, activity.mProgressbarLocation.getVisibility());
        TestEnv.waitFor(() -> activity.mProgressbarLocation.getVisibility() == View.GONE);
        // subAdminArea fills the county field, locality the part field and subLocality the village
        // field, the same fields a stored report's county, part and village fill.
        assertEquals("Shemiranat", activity.mEdtVahedLocationShahrestan.getText().toString());
        assertEquals("Lavasanat", activity.mEdtVahedLocationBakhsh.getText().toString());
        assertEquals("Ushan", activity.mEdtVahedLocationRoosta.getText().toString());
    }

    @Test
    public void unansweredAndUnknownValuesShowAsTheirDefaultsAndReadBackUnanswered() {
        // Only an id and two values that match no button label or spinner entry are set;
        // everything else stays at its default.
        JmDocument document = new JmDocument();
        document.setDocumentId("r1");
        document.setOwnerType("Cooperative");
        document.setWaterSource("Rainwater");
        ActivityAddDocument activity = open(document);

        // Permits and the buffer zone have an "unknown" button; the yes/no groups stay empty.
        assertEquals(R.id.doc_radio_permission_esteghrar_unknown, activity.mRadioEsteghrarPermission.getCheckedRadioButtonId());
        assertEquals(R.id.doc_radio_harime_keyfi_unknown, activity.mRadioHarimKeyfi.getCheckedRadioButtonId());
        assertEquals(View.NO_ID, activity.mRadioSystemTasfieAb.getCheckedRadioButtonId());
        assertEquals(View.NO_ID, activity.mRadioOwnerType.getCheckedRadioButtonId());
        // A label that is none of the entries leaves the prompt.
        assertEquals(0, activity.mSpinnerSourceOfWater.getSelectedItemPosition());
        // A water amount of 0 shows as an empty field rather than "0".
        assertEquals("", activity.mEdtWaterUsageValue.getText().toString());
        // No land-use button is checked while type is unset.
        for (RadioButton button : activity.mRadioKarbariType)
            assertFalse(button.isChecked());

        // fillDocument reads the form back into activity.document, the object checked below.
        activity.fillDocument();
        // Unanswered yes/no values read back as -1 whether the group shows its unknown button, as
        // for the first two, or is left empty, as for the third.
        assertEquals(-1, activity.document.mDeploymentlicense);
        assertEquals(-1, activity.document.mRaayatHarim);
        assertEquals(-1, activity.document.mWaterPurificationSystem);
        // An owner type that matched no button is dropped to null rather than kept, and so is a
        // water source left on the prompt.
        assertNull(activity.document.mOwnerType);
        assertNull(activity.document.getWaterSource());
        // The empty amount field reads back as 0.
        assertEquals(0, activity.document.getAmountWaterConsumed());
        assertNull(activity.document.getType(false));
        // Check-box lists with nothing ticked read back as empty strings, not null, unlike the
        // single-choice values above.
        assertEquals("", activity.document.getSewerEnterance());
        assertEquals("", activity.document.getWaterMeterStations());
    }

    @Test
    public void landUseButtonsAreExclusiveAndWasteTypeFollowsItsSpinner() {
        JmDocument document = new JmDocument();
        // A label that matches a land-use button checks it; "Glass" matches no waste entry, so it
        // is handled as typed text.
        document.setType(app.getString(R.string.doc_karbari_maskoni_rostaie));
        document.setTypeOfWaste("Glass");
        ActivityAddDocument activity = open(document);

        RadioButton rural = activity.findViewById(R.id.add_doc_radio_karbari_maskoni_rostaie);
        assertTrue(rural.isChecked());
        // A typed waste type shows on the "etc" entry without asking again.
        assertEquals(app.getString(R.string.etc), selected(activity.mSpinnerPasmandType));
        assertEquals("Glass", ((TextView) activity.mSpinnerPasmandType.getSelectedView()).getText().toString());
        // getLatestDialog stays null, so not even a dismissed dialog was shown.
        assertNull(ShadowDialog.getLatestDialog());

        // Checking another land-use button clears the rural one, so only one land use can be
        // stored.
        click(activity, R.id.add_doc_radio_karbari_rah_pol);
        assertFalse(rural.isChecked());
        // Position 2 is picked by index; the assertion below only needs its label.
        activity.mSpinnerPasmandType.setSelection(2);
        idle();
        activity.fillDocument();
        assertEquals(app.getString(R.string.doc_karbari_rah_pol), activity.document.getType(false));
        // fillDocument stores the checked land-use label and the selected waste label.
        assertEquals(selected(activity.mSpinnerPasmandType), activity.document.getTypeOfWaste());

        // Position 0 is the prompt. No fillDocument call follows, so the null below comes from the
        // spinner's own listener clearing the waste type on the document.
        activity.mSpinnerPasmandType.setSelection(0);
        idle();
        assertNull(activity.document.getTypeOfWaste());
    }
}
