/*
 * Lets the user choose a notification sound for the NotificationModel passed in the intent,
 * preview it, and return the choice. onCreate reads the model, works out the prayer flag and the
 * starting selection, then builds a three-section list (Athan, Dedicated, Tones) for
 * NotificationSoundAdapter. Each click stops any preview, stores the tapped item's title as the
 * selection, plays the raw resource with that name and redraws the list. Leaving through back or
 * the up button stops playback and returns the selection with RESULT_OK, and onStop and onDestroy
 * also release the player.
 */
package com.velleto.android.MoadenLibya.notifications

import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.velleto.android.MoadenLibya.BaseActivity
import com.velleto.android.MoadenLibya.databinding.ActivityNotificationSoundBinding
import com.velleto.android.MoadenLibya.models.ItemModel
import com.velleto.android.MoadenLibya.models.NotificationModel
import com.velleto.android.MoadenLibya.models.NotificationType
import com.velleto.android.MoadenLibya.models.SectionModel
import com.velleto.android.MoadenLibya.util.localize
import com.velleto.android.MoadenLibya.util.setRVPadding
import com.velleto.android.MoadenLibya.util.setViewTopMargin
import com.velleto.android.MoadenLibya.util.setupActionBar
import java.util.ArrayList

class NotificationSoundActivity : BaseActivity() {

    private lateinit var binding: ActivityNotificationSoundBinding
    /**
     * Preview player; null means none exists, which is how playSound decides between creating a
     * new player and resuming the current one.
     */
    private var mMediaPlayer: MediaPlayer? = null
    private lateinit var notificationModel: NotificationModel
    /**
     * Raw resource name of the chosen sound; starts as the model's sound and is the value sent
     * back to the caller.
     */
    private var mSelectedSound = ""
    /**
     * Set for ON_PRAYER, BEFORE_PRAYER and AFTER_PRAYER, and decides whether Dedicated gets a
     * per-prayer entry.
     */
    private var isPrayerNotification = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationSoundBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // notificationModel is assigned only here, and getDataList reads it, so the list can only
        // be built when this extra is present.
        if (intent.hasExtra("notificationModelIntentExtra")) {
            // API 33 and later use the typed getSerializableExtra overload; earlier releases use
            // the untyped one with a cast.
            notificationModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "notificationModelIntentExtra",
                    NotificationModel::class.java
                )!!
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("notificationModelIntentExtra") as NotificationModel
            }

            isPrayerNotification = when (notificationModel.notificationType) {
                NotificationType.ON_PRAYER,
                NotificationType.BEFORE_PRAYER -> true
                NotificationType.AFTER_PRAYER -> true
                else -> false
            }

            title = notificationModel.prayer.localize(this@NotificationSoundActivity)
            mSelectedSound = notificationModel.sound
        }
        // Sets the music stream, which MediaPlayer uses by default, to index 20 with no flags, so
        // no volume UI appears.
        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        val num = 20
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, num, 0)
        setupActionBar(true)
        setupRecycleView()
        setViewTopMargin(binding.rvNotificationSound)
        setRVPadding(binding.rvNotificationSound)
        // Back presses go to callback so the selection is returned before the activity closes.
        onBackPressedDispatcher.addCallback(this, callback)

    }

    private fun setupRecycleView() {

        val dataList: ArrayList<SectionModel> = getDataList()
        // The adapter gets the current selection so it can highlight that row from the start.
        val sectionAdapter = NotificationSoundAdapter(this, dataList, mSelectedSound)
        binding.rvNotificationSound.layoutManager = LinearLayoutManager(this)
        binding.rvNotificationSound.setHasFixedSize(true)
        binding.rvNotificationSound.adapter = sectionAdapter
        sectionAdapter.onClickListener = object : NotificationSoundAdapter.OnClickListener {
            // section indexes dataList and position indexes that section's items, so section 2,
            // position 0 selects "bird". Stopping first releases the old player, so playSound
            // builds a new one for the new resource instead of restarting the old clip.
            override fun onClick(position: Int, section: Int) {
                stopSound()
                mSelectedSound = dataList[section].items[position].title
                sectionAdapter.mSelectedSound = mSelectedSound
                playSound(mSelectedSound)
                // Redraws every row so the old highlight is cleared and the new one is shown.
                sectionAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Item titles double as raw resource names, which playSound resolves directly.
     */
    private fun getDataList(): ArrayList<SectionModel> {

        val athan: ArrayList<ItemModel> = arrayListOf()
        // Only an ON_PRAYER notification for "Fajr" offers salah_fajr as the first Athan entry;
        // every other case offers salah.
        if (notificationModel.notificationType == NotificationType.ON_PRAYER &&
            notificationModel.prayer == "Fajr"
        ) {
            athan.add(ItemModel("salah_fajr"))
        } else athan.add(ItemModel("salah"))
        athan.add(ItemModel("albany"))
        athan.add(ItemModel("dookaly"))
        athan.add(ItemModel("naser"))
        athan.add(ItemModel("abolbaset"))
        athan.add(ItemModel("ali_mullah"))
        athan.add(ItemModel("alsurihy"))
        athan.add(ItemModel("hijazi"))
        athan.add(ItemModel("hamd"))
        athan.add(ItemModel("heya_salah"))
        athan.add(ItemModel("heya_falah"))
        athan.add(ItemModel("tasbeeh"))
        athan.add(ItemModel("takbeer"))
        athan.add(ItemModel("ring1"))

        val dedicated: ArrayList<ItemModel> = arrayListOf()
        val prayer = notificationModel.prayer.lowercase()
        // If toString gives the constant name, BEFORE_PRAYER with prayer "Fajr" produces the entry
        // before_prayer_fajr.
        val type = notificationModel.notificationType.toString().lowercase()

        // The per-prayer entry goes first in Dedicated, and only for prayer notifications.
        if (isPrayerNotification) dedicated.add(ItemModel("${type}_$prayer"))
        dedicated.add(ItemModel("eqama1"))
        dedicated.add(ItemModel("eqama2"))
        dedicated.add(ItemModel("fajr_alarm"))
        dedicated.add(ItemModel("duha"))
        dedicated.add(ItemModel("morning_azkar1"))
        dedicated.add(ItemModel("morning_azkar2"))
        dedicated.add(ItemModel("evening_azkar1"))
        dedicated.add(ItemModel("evening_azkar2"))
        dedicated.add(ItemModel("sleep_azkar"))
        dedicated.add(ItemModel("midnight"))
        dedicated.add(ItemModel("last_third"))
        dedicated.add(ItemModel("monday_fasting"))
        dedicated.add(ItemModel("thursday_fasting"))
        dedicated.add(ItemModel("fasting_hadeath"))
        dedicated.add(ItemModel("white_days"))
        dedicated.add(ItemModel("jumaa_hour"))

        val tones: ArrayList<ItemModel> = arrayListOf()
        tones.add(ItemModel("bird"))
        tones.add(ItemModel("water"))
        tones.add(ItemModel("telephone"))
        tones.add(ItemModel("short_sound"))
        tones.add(ItemModel("short1"))
        tones.add(ItemModel("short2"))
        tones.add(ItemModel("short3"))
        tones.add(ItemModel("short4"))
        tones.add(ItemModel("ring2"))
        tones.add(ItemModel("ring3"))
        tones.add(ItemModel("ring4"))
        tones.add(ItemModel("silent_sound"))

        val list: ArrayList<SectionModel> = arrayListOf()
        list.add(SectionModel("Athan", athan))
        list.add(SectionModel("Dedicated", dedicated))
        list.add(SectionModel("Tones", tones))

        return list
    }

    /**
     * Resolves the name to a raw resource id at runtime. When a player already exists, it is
     * resumed whatever sound is passed, so callers stop the old player before switching sounds.
     */
    fun playSound(sound: String) {
        if (mMediaPlayer == null) {
            val resID = resources.getIdentifier(sound, "raw", packageName)
            mMediaPlayer = MediaPlayer.create(applicationContext, resID)
            // MediaPlayer.create returns null on failure, and the safe call then skips playback.
            mMediaPlayer?.apply {
                isLooping = false
                start()
            }
        } else {
            mMediaPlayer?.apply {
                start()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopSound()
    }

    /**
     * Pauses without releasing, so a later playSound resumes from the same point.
     */
    fun pauseSound() {
        if (mMediaPlayer?.isPlaying == true) {
            mMediaPlayer?.pause()
        }
    }

    fun stopSound() {
        // stop is followed by nulling so the next playSound builds a fresh player; the player is
        // released here.
        if (mMediaPlayer != null) {
            mMediaPlayer?.stop()
            mMediaPlayer?.release()
            mMediaPlayer = null
        }
    }

    /**
     * Releases the player when the activity is no longer visible, so the preview does not keep
     * playing in the background.
     */
    override fun onStop() {
        super.onStop()
        stopSound()
    }

    /**
     * Enabled from creation, so it replaces the default back behaviour for as long as the activity
     * lives.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            stopSound()
            sendDataBack()
            finish()
        }
    }

    /**
     * If nothing was tapped, the result carries the model's original sound unchanged.
     */
    private fun sendDataBack() {
        val intent = Intent()
        intent.putExtra("notificationSelectedSound", mSelectedSound)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow follows the same path as back: stop the preview, return the result,
        // then close.
        if (item.itemId == android.R.id.home) {
            stopSound()
            sendDataBack()
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
