/*
 * Gives three buttons that each open one screen: the authorize screen, an H5 page at a fixed
 * address, or the video player for a fixed live stream address.
 */
package net.welnoto.safetycampus.ui

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import net.welnoto.safetycampus.databinding.TestActivityBinding
import net.welnoto.safetycampus.ui.hybrid.H5Activity
import net.welnoto.safetycampus.ui.login.AuthorizeActivity

class TestActivity : AppCompatActivity() {

    private lateinit var binding: TestActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TestActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.iamBtn.setOnClickListener {
            startActivity(Intent(this, AuthorizeActivity::class.java))
        }

        binding.schemeBtn.setOnClickListener {
            H5Activity.launchPage(this, "https://static.school-portal.example/html/sx-proto.html?g=0000003700000070001102940633a93100000000")
        }

        binding.ijkBtn.setOnClickListener {
            // The address reaches VideoPlayActivity as its extra_url extra, and playback starts as
            // soon as that screen is created.
            VideoPlayActivity.launchPage(this, "https://video.stream-host.example:443/rtp/51102500051323000008_51102500051323000009.live.mp4")
        }
    }
}
