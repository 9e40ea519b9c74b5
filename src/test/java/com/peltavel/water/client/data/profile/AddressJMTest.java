/*
 * Checks that AddressJM.getPhaseString returns the localized phase prompt followed by the phase
 * numbers 1 to 4 and 7; Robolectric supplies the string resource.
 */
package com.peltavel.water.client.data.profile;

import static org.junit.Assert.assertArrayEquals;

import android.content.Context;

import com.peltavel.water.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddressJMTest {

    @Test
    public void phaseItemsAreThePromptThenThePhaseNumbers() {
        Context context = RuntimeEnvironment.getApplication();
        assertArrayEquals(new String[]{context.getString(R.string.phase), "1", "2", "3", "4", "7"},
                AddressJM.getPhaseString(context));
    }
}
