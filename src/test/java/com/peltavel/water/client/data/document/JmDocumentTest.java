package com.peltavel.water.client.data.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.CheckBox;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peltavel.water.client.R;
import com.peltavel.water.client.data.Coordinate.JmCoordinate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Consumer;
import java.util.function.IntSupplier;

@RunWith(RobolectricTestRunner.class)
public class JmDocumentTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void reportListPageIsReadWithServerNames() {
        String json = "{\"status\":1,\"nextPage\":true,\"reportList\":[{\"id\":\"r7\",\"reportStatus\":2,"
                + "\"deploymentlicense\":0,\"ownerName\":\"Ali\",\"amountWaterConsumed\":250,"
                + "\"entranceToTheRiverDescription\":\"east bank\","
                + "\"exitLocation\":[{\"lat\":\"35.7\",\"lng\":\"51.4\",\"UtmX\":\"538000.5\"}],"
                + "\"files\":[{\"id\":\"f1\",\"format\":\"jpg\",\"url\":\"/files/f1.jpg\"}]}]}";

        JmDocumentList page = new Gson().fromJson(json, JmDocumentList.class);

        assertEquals(1, page.getStatus());
        assertTrue(page.hasNextPage());
        JmDocument doc = page.getDocumentList().get(0);
        assertEquals("r7", doc.getDocumentId());
        assertEquals(context.getString(R.string.document_registered_before), doc.getDocumentStatus(context));
        assertEquals(0, doc.mDeploymentlicense);
        // A flag the server leaves out keeps the "not answered" value.
        assertEquals(-1, doc.mUsageCertificate);
        assertEquals("Ali", doc.getOwnersName(true));
        assertEquals("250", doc.getAmountWaterConsumedString());
        assertEquals("east bank", doc.getDescriptionSewerEntrance(true));
        assertEquals("538000.5", doc.getPasabExitLocation().get(0).getUtmX());
        assertEquals("/files/f1.jpg", doc.getFiles().get(0).getUrl(false));
    }

    @Test
    public void reportIsWrittenWithServerNames() {
        JmDocument doc = new JmDocument();
        doc.setDocumentId("r7");
        doc.setOwnersName("Ali");
        doc.setReportStatus(JmDocument.REPORT_STATUS_WAITING_FOR_EDIT);
        doc.setWasteWaterValue(40);
        doc.setViewType(3);
        doc.getDeploymentLocation().add(new JmCoordinate("35.7", "51.4", "39", "S", "538000.5", "3950000.1"));

        JsonObject o = JsonParser.parseString(doc.toJson()).getAsJsonObject();

        assertEquals("r7", o.get("id").getAsString());
        assertEquals("Ali", o.get("ownerName").getAsString());
        assertEquals(1, o.get("reportStatus").getAsInt());
        assertEquals(40, o.get("wasteWaterValue").getAsLong());
        assertEquals(-1, o.get("deploymentlicense").getAsInt());
        JsonObject point = o.getAsJsonArray("deploymentLocation").get(0).getAsJsonObject();
        assertEquals("39", point.get("UtmLatZone").getAsString());
        assertEquals("3950000.1", point.get("UtmY").getAsString());
        assertFalse(o.has("mViewType"));
        assertFalse(o.has("mOwnersName"));
    }

    @Test
    public void radioFlagsKeepThreeStates() {
        JmDocument doc = new JmDocument();
        assertRadioFlag((id) -> doc.setDeploymentlicense(id, 1, 2), doc::getDeploymentlicenseCheckId,
                R.id.doc_radio_permission_esteghrar_have, R.id.doc_radio_permission_esteghrar_dont_have,
                R.id.doc_radio_permission_esteghrar_unknown);
        assertRadioFlag((id) -> doc.setUsageCertificate(id, 1, 2), doc::getUsageCertificateCheckId,
                R.id.doc_radio_permission_bahre_bardari_have, R.id.doc_radio_permission_bahre_bardari_dont_have,
                R.id.doc_radio_permission_bahre_bardari_unknown);
        assertRadioFlag((id) -> doc.setRaayatHarim(id, 1, 2), doc::getRaayatHarimKeyfiCheckId,
                R.id.doc_radio_harime_keyfi_done, R.id.doc_radio_harime_keyfi_dont,
                R.id.doc_radio_harime_keyfi_unknown);

        // The boolean getters cannot tell "no" from "not answered".
        doc.setDeploymentlicense(2, 1, 2);
        assertFalse(doc.getDeploymentlicense());
        doc.setUsageCertificate(1, 1, 2);
        assertTrue(doc.getUsageCertificate());
    }

    private static void assertRadioFlag(Consumer<Integer> setChecked, IntSupplier checkId, int have, int dontHave, int unknown) {
        assertEquals(unknown, checkId.getAsInt());
        setChecked.accept(1);
        assertEquals(have, checkId.getAsInt());
        setChecked.accept(2);
        assertEquals(dontHave, checkId.getAsInt());
        setChecked.accept(-1);
        assertEquals(unknown, checkId.getAsInt());
    }

    @Test
    public void yesNoFlagsClearTheRadioGroupWhenUnanswered() {
        JmDocument doc = new JmDocument();
        assertYesNoFlag(doc::setHowToRemoveSludge, doc::getHowToRemoveSludgeCheckId,
                R.id.doc_radio_dafe_lajan_sub_with_pasmand_shahri, R.id.doc_radio_dafe_lajan_sub_without_pasmand_shahri);
        assertYesNoFlag(doc::setSludgeFiltrationSystem, doc::getSludgeFiltrationSystemCheckId,
                R.id.doc_radio_system_tasfie_lajan_sub_have, R.id.doc_radio_system_tasfie_lajan_sub_dont_have);
        assertYesNoFlag(doc::setWaterPurificationSystem, doc::getWaterPurificationSystemCheckId,
                R.id.doc_radio_system_tasfie_ab_have, R.id.doc_radio_system_tasfie_ab_dont_have);
        assertYesNoFlag(doc::setWaterRefineryStatus, doc::getWaterRefineryStatusCheckId,
                R.id.doc_radio_system_tasfie_active, R.id.doc_radio_system_tasfie_deactive);
        assertYesNoFlag(doc::setAutomaticMonitoringSystem, doc::getAutomaticMonitoringSystemCheckId,
                R.id.doc_radio_system_payesh_automatic_sub_have, R.id.doc_radio_system_payesh_automatic_sub_dont_have);

        assertEquals(-1, doc.getOwnerTypeCheckId(context));
        doc.setOwnerType(context.getString(R.string.hoghoghi));
        assertEquals(R.id.doc_radio_owner_type_hoghoghi, doc.getOwnerTypeCheckId(context));
        doc.setOwnerType(context.getString(R.string.haghighi));
        assertEquals(R.id.doc_radio_owner_type_haghigi, doc.getOwnerTypeCheckId(context));
        doc.setOwnerType("cooperative");
        assertEquals(-1, doc.getOwnerTypeCheckId(context));
    }

    private static void assertYesNoFlag(Consumer<Boolean> set, IntSupplier checkId, int yes, int no) {
        assertEquals(-1, checkId.getAsInt());
        set.accept(true);
        assertEquals(yes, checkId.getAsInt());
        set.accept(false);
        assertEquals(no, checkId.getAsInt());
        set.accept(null);
        assertEquals(-1, checkId.getAsInt());
    }

    @Test
    public void checkBoxesAreStoredCommaJoinedAndMatchedByPart() {
        JmDocument doc = new JmDocument();
        CheckBox a = box("Farms", true), b = box("Gardens", false), c = box("Drinking", true);

        doc.setHarvestOfTheRiver(a, b, c);
        assertEquals("Farms,Drinking", doc.getHarvestOfTheRiver());
        assertTrue(doc.isHarvestOfTheRiverChecked("Drinking"));
        assertFalse(doc.isHarvestOfTheRiverChecked("Gardens"));
        assertFalse(doc.isHarvestOfTheRiverChecked("Farms,Drinking"));

        assertFalse(doc.isSewerEnteranceChecked("Gardens"));
        doc.setSewerEntrance(b);
        assertEquals("", doc.getSewerEnterance());
        doc.setSewerEntrance(a, b);
        assertTrue(doc.isSewerEnteranceChecked("Farms"));

        assertFalse(doc.isEntranceToTheRiverChecked(context));
        doc.setEntranceToTheRiver(box(context.getString(R.string.vorodi_rodkhane_nahr), true));
        assertTrue(doc.isEntranceToTheRiverChecked(context));

        String station = context.getString(R.string.absanji_station);
        doc.setWaterMeterStations(station, true);
        assertTrue(doc.isWaterMeterStationsChecked(context));
        doc.setWaterMeterStations(station, false);
        assertEquals("", doc.getWaterMeterStations());
        assertFalse(doc.isWaterMeterStationsChecked(context));
    }

    private CheckBox box(String text, boolean checked) {
        CheckBox box = new CheckBox(context);
        box.setText(text);
        box.setChecked(checked);
        return box;
    }
}
