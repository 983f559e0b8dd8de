/*
 * Runs InitActivity under Robolectric with a plain Application and checks both outcomes of OK: a
 * blank field keeps the screen open with its tip shown, and a full form finishes with RESULT_OK
 * and stores every setting. setUp creates the PreferenceManager first, because getInstance()
 * throws until initPreference() has run.
 */
package net.caldara.isus.activity

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.EditText
import net.caldara.isus.R
import net.caldara.isus.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InitActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        PreferenceManager.initPreference(app, 0)
    }

    /** Fills the fields in order: domain, school id, CMDB id, key file, pass code; then OK. */
    private fun submit(vararg values: String): Activity {
        val activity = Robolectric.buildActivity(InitActivity::class.java).setup().get()
        // zip pairs each field id with a value in order, so passing fewer values leaves the later
        // fields empty.
        listOf(R.id.set_domain, R.id.set_school_id, R.id.set_cmdb_id, R.id.set_pem, R.id.set_pass_code)
            .zip(values)
            .forEach { (id, value) -> activity.requireViewById<EditText>(id).setText(value) }
        activity.requireViewById<View>(R.id.ok_btn).performClick()
        return activity
    }

    @Test
    fun anEmptyFieldShowsItsTipAndTheScreenStays() {
        // Only the school id is blank, so only its tip should show and save() should return before
        // writing any setting.
        val activity = submit("isus.example.org", "", "cmdb-1", "/sdcard/key.pem", "secret")

        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.set_school_id_tip).visibility)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.set_domain_tip).visibility)
        assertFalse(activity.isFinishing)
        assertFalse(PreferenceManager.getInstance().initialized)
    }

    @Test
    fun allFieldsFilledAreSavedAndTheScreenReturnsOk() {
        val activity = submit("isus.example.org", "12", "cmdb-1", "/sdcard/key.pem", "secret")

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // A fresh PreferenceManager over the same SharedPreferences file, so the values below are
        // read back from storage rather than from the instance the activity wrote through.
        PreferenceManager.initPreference(app, 0)
        PreferenceManager.getInstance().apply {
            assertTrue(initialized)
            assertEquals("isus.example.org", domain)
            assertEquals("12", schoolId)
            assertEquals("cmdb-1", CMDB)
            assertEquals("/sdcard/key.pem", sePemPath)
            assertEquals("secret", keyPass)
            assertEquals("https://isus.example.org/", platformApi)
            assertEquals("https://isus.example.org/", platformStatic)
            assertEquals("https://isus.example.org/", platformAtt)
        }
    }
}
