/*
 * Checks through Robolectric how JmDocument stores checkbox answers: the texts of the checked
 * boxes are joined with commas in argument order, and each "is checked" query matches one part of
 * that string rather than the whole of it. Some queries compare against app string resources, so
 * they need the application context.
 */
package com.peltavel.water.client.data.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.CheckBox;

import com.peltavel.water.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JmDocumentTest {

    /**
     * The Robolectric application resolves the R.string resources that the document compares
     * against.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void checkBoxesAreStoredCommaJoinedAndMatchedByPart() {
        JmDocument doc = new JmDocument();
        CheckBox farms = box("Farms", true), gardens = box("Gardens", false), drinking = box("Drinking", true);

        doc.setHarvestOfTheRiver(farms, gardens, drinking);
        assertEquals("Farms,Drinking", doc.getHarvestOfTheRiver());
        assertTrue(doc.isHarvestOfTheRiverChecked("Drinking"));
        assertFalse(doc.isHarvestOfTheRiverChecked("Gardens"));
        // The whole joined string is not one of its parts, so it does not count as checked.
        assertFalse(doc.isHarvestOfTheRiverChecked("Farms,Drinking"));

        assertFalse(doc.isSewerEnteranceChecked("Gardens"));
        doc.setSewerEntrance(gardens);
        // A single unchecked box stores the empty string, not null.
        assertEquals("", doc.getSewerEnterance());
        doc.setSewerEntrance(farms, gardens);
        assertTrue(doc.isSewerEnteranceChecked("Farms"));

        assertFalse(doc.isEntranceToTheRiverChecked(context));
        doc.setEntranceToTheRiver(box(context.getString(R.string.vorodi_rodkhane_nahr), true));
        assertTrue(doc.isEntranceToTheRiverChecked(context));

        String station = context.getString(R.string.absanji_station);
        // The boolean says whether the station is checked, so setting false afterwards removes it
        // again, leaving "".
        doc.setWaterMeterStations(station, true);
        assertTrue(doc.isWaterMeterStationsChecked(context));
        doc.setWaterMeterStations(station, false);
        assertEquals("", doc.getWaterMeterStations());
        assertFalse(doc.isWaterMeterStationsChecked(context));
    }

    /**
     * Builds a real CheckBox with the given label and state for the setters to read.
     */
    private CheckBox box(String text, boolean checked) {
        CheckBox box = new CheckBox(context);
        box.setText(text);
        box.setChecked(checked);
        return box;
    }
}
