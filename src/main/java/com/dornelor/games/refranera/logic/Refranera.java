/*
 * Main screen, where tapping the image starts an Animation that cycles the image and then opens a
 * RefranDialog. That dialog calls back into speak and setImageState. The activity owns a looping
 * background music player and a TextToSpeech engine, and speech pauses and restarts the music.
 * Lifecycle and menu handlers start, pause or rebuild the player according to the shared
 * Hall.soundEnabled flag. The options menu toggles sound or closes the screen, and its titles are
 * refreshed from localized properties each time it opens.
 */
package com.dornelor.games.refranera.logic;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.dornelor.games.refranera.Hall;
import com.dornelor.games.refranera.R;
import com.dornelor.games.refranera.constants.Consts;
import com.dornelor.games.refranera.constants.FrameStates;
import com.dornelor.games.refranera.gui.Animation;
import com.google.ads.GoogleAdView;

import java.util.Locale;

public class Refranera extends AbstractActivity implements TextToSpeech.OnInitListener {
	
	private TextToSpeech tts;
	private ImageView image = null;
	private ImageView imageConfig = null;
	private MediaPlayer mediaPlayer = null;
	private Animation animation = null;
    private MenuInflater inflater = null;
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.refranera);
        
        // Must be found before the Animation and setImageState calls below, since both change this
        // view.
        image = (ImageView) findViewById(R.id.button);
        
        animation = new Animation(this);
        
        // Engine setup is asynchronous; it calls onInit on this listener once it is ready.
        tts = new TextToSpeech(this, this);
        
        // Starts in standby; the click listener below moves it to thinking.
        setImageState(FrameStates.STANDBY);
        
        GoogleAdView adView = (GoogleAdView)this.findViewById(R.id.adviewRefranera);
        adView.showAds(Consts.AD_SENSE_SPEC);
        
        imageConfig = (ImageView) findViewById(R.id.config);
        imageConfig.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openOptionsMenu();   
			}
		});
        image.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				animation.schedule();
			}
		});
        
        // Created even when sound is off, so later resume, speak and menu code always has a player
        // to start, pause or release.
        mediaPlayer = MediaPlayer.create(this, R.raw.soundbkg);
        mediaPlayer.setLooping(true);
        if (Hall.soundEnabled) {
        	mediaPlayer.start();
        }
    }
	
	/**
	 * Runs for any status. Since 1.0 is normal pitch, 6 sets a voice six times higher.
	 */
	@Override
	public void onInit(int status) {
		tts.setPitch(6);
	}

	/**
	 * Each frame has a day and a night drawable, chosen by Utilities.isNight() at the moment of
	 * the call. The same state can therefore look different later on. States without a case are
	 * ignored.
	 */
	public void setImageState(FrameStates frameState) {
		switch (frameState) {
		case STANDBY:
			if (Utilities.isNight()) {
				image.setImageResource(R.drawable.state_standby_night);
			} else {
				image.setImageResource(R.drawable.state_standby);
			}
			break;
		case THINKING:
			if (Utilities.isNight()) {
				image.setImageResource(R.drawable.state_thinking_night);
			} else {
				image.setImageResource(R.drawable.state_thinking);
			}
			break;
		case ADVICE1:
			if (Utilities.isNight()) {
				image.setImageResource(R.drawable.state_advice1_night);
			} else {
				image.setImageResource(R.drawable.state_advice1);
			}
			break;
		case ADVICE2:
			if (Utilities.isNight()) {
				image.setImageResource(R.drawable.state_advice2_night);
			} else {
				image.setImageResource(R.drawable.state_advice2);
			}
			break;
		default:
			break;
		}
	}
	
	public void setImageConfig(ImageView imageConfig) {
		this.imageConfig = imageConfig;
	}
	
	public void speak(String text) {
		// Speaks only with sound on and when the chosen language equals Hall.getNativeLanguage().
		// French proverbs on a device whose native language is Spanish stay silent.
		if (Hall.soundEnabled && Hall.getNativeLanguage() == Hall.language) {
			mediaPlayer.pause();
			Locale loc = null;
			switch (Hall.language) {
			case ES:
				loc = new Locale("es","","");
				break;
			case EN:
				loc = Locale.ENGLISH;
				break;
			case FR:
				loc = Locale.FRENCH;
				break;
			case IT:
				loc = Locale.ITALIAN;
				break;
			case PT:
				loc = new Locale("pt","","");
				break;
			case DE:
				loc = Locale.GERMAN;
				break;
			default:
				break;
			}
			// isLanguageAvailable returns a negative code for a missing or unsupported locale; in
			// that case the engine keeps its current language.
			if(tts.isLanguageAvailable(loc) >= 0) {
				tts.setLanguage(loc);
			}
			// QUEUE_FLUSH drops any utterance still pending. speak returns without waiting, so the
			// music restarts while the text is still being read.
			tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
			mediaPlayer.start();
		}
	}
	
	@Override
	protected void onPause() {
			// Paused whatever the sound flag says; onResume starts it again only when sound is on.
			mediaPlayer.pause();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		if (Hall.soundEnabled) {
			mediaPlayer.start();
		}
		super.onResume();
	}
   
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_refranera, menu);
        return super.onCreateOptionsMenu(menu);
    }
    
    /**
     * Runs each time the menu opens, so the titles follow the current language and the sound icon
     * matches Hall.soundEnabled.
     */
    @Override
	public boolean onPrepareOptionsMenu(Menu menu) {
    	menu.findItem(R.id.menu_back).setTitle(getTitleItemMenu(R.id.menu_back));
    	menu.findItem(R.id.menu_sound).setTitle(getTitleItemMenu(R.id.menu_sound));
    	if (Hall.soundEnabled) {
    		menu.findItem(R.id.menu_sound).setIcon(R.drawable.menu_sound);
    	} else {
    		menu.findItem(R.id.menu_sound).setIcon(R.drawable.menu_sound_stopped);
    	}
		return super.onPrepareOptionsMenu(menu);
	}
    
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {        
            case R.id.menu_sound:
                // Turning sound back on releases the paused player and builds a new looping one.
                Hall.soundEnabled = !Hall.soundEnabled;
                if (Hall.soundEnabled) {
                	mediaPlayer.release();
                	mediaPlayer = MediaPlayer.create(this, R.raw.soundbkg);
                    mediaPlayer.setLooping(true);
                	mediaPlayer.start();
                	item.setIcon(R.drawable.menu_sound);
                	Hall.soundEnabled = true;
                } else {
                	item.setIcon(R.drawable.menu_sound_stopped);
                	// Paused, not released; the enabling branch above releases this player before
                	// creating a new one.
                	mediaPlayer.pause();
                	Hall.soundEnabled = false;
                }
                return true;
            case R.id.menu_back:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    
    @Override
	protected void onDestroy() {
		super.onDestroy();
		// Music, speech engine and the animation's timer and sound are released once the activity is torn down.
		mediaPlayer.stop();
		mediaPlayer.release();
		tts.shutdown();
		animation.cancel();
	}
}
