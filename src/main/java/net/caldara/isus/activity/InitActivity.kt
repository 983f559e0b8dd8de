package net.caldara.isus.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import net.caldara.isus.R
import net.caldara.isus.databinding.ActivityInitBinding
import net.caldara.isus.preference.PreferenceManager

/**
 * The device's set-up screen: the platform domain, school id, CMDB id, key file and its pass code.
 * OK saves them, with the platform addresses derived from the domain, marks the device initialised
 * and finishes with RESULT_OK; while a field is empty its tip shows and the screen stays.
 */
class InitActivity : AppCompatActivity() {
    private lateinit var binding: ActivityInitBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolBar)
        binding.okBtn.setOnClickListener { save() }
    }

    private fun save() {
        val domain = checked(binding.setDomain, binding.setDomainTip)
        val schoolId = checked(binding.setSchoolId, binding.setSchoolIdTip)
        val cmdb = binding.setCmdbId.text.toString().trim()
        binding.setCmdbId.error = if (cmdb.isEmpty()) getString(R.string.isus_cmdb_id_tip) else null
        val pem = checked(binding.setPem, binding.setPemTip)
        val passCode = checked(binding.setPassCode, binding.setPassCodeTip)
        if (domain.isEmpty() || schoolId.isEmpty() || cmdb.isEmpty() || pem.isEmpty() || passCode.isEmpty()) {
            return
        }

        val platform = "https://$domain/"
        PreferenceManager.getInstance().apply {
            this.domain = domain
            this.schoolId = schoolId
            CMDB = cmdb
            sePemPath = pem
            keyPass = passCode
            platformApi = platform
            platformStatic = platform
            platformAtt = platform
            initialized = true
        }
        setResult(RESULT_OK)
        finish()
    }

    /** The field's text, trimmed; its tip shows only while the text is empty. */
    private fun checked(field: EditText, tip: TextView): String {
        val text = field.text.toString().trim()
        tip.visibility = if (text.isEmpty()) View.VISIBLE else View.GONE
        return text
    }
}
