/*
 * List screen of proverbs in the current language, filtered by a search query. Tapping a row opens
 * a RefranSearchDialog that shows that row's text and asks speak to read it. The query comes in an
 * ACTION_SEARCH intent and is kept in the static Hall.searchFilter, so a launch without that
 * intent reuses the last stored filter. filter compares lowercased, accent-folded text, and the
 * sorted result is copied into a Vector that backs the list adapter. The menu can start a new
 * search or close the screen.
 */
package com.dornelor.games.refranera.logic;

import android.app.ListActivity;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dornelor.games.refranera.Hall;
import com.dornelor.games.refranera.R;
import com.dornelor.games.refranera.constants.Consts;
import com.dornelor.games.refranera.gui.RefranSearchDialog;
import com.dornelor.games.refranera.res.Proverbs;
import com.google.ads.GoogleAdView;

import java.util.Locale;
import java.util.TreeSet;
import java.util.Vector;

public class SearchActivity extends ListActivity implements TextToSpeech.OnInitListener {
    
	private Vector <String> proverbs = null;
	private ImageView imageConfig = null;
	private MenuInflater inflater = null;
	private RefranSearchDialog refranSearchDialog = null;
	private ArrayAdapter<String> dataAdapter = null;
	private TextToSpeech tts;
	private TextView mTextView;

	@Override
	public void onInit(int status) {
		tts.setPitch(6);
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.search);
        
        // As on the main screen, the engine starts asynchronously and onInit then sets the pitch.
        tts = new TextToSpeech(this, this);
        refranSearchDialog = new RefranSearchDialog(this);
        // ListActivity shows this view in place of the list when the adapter is empty, so the
        // texts set below are empty-result messages.
        mTextView = (TextView) findViewById(android.R.id.empty);
        
        GoogleAdView adView = (GoogleAdView)this.findViewById(R.id.adviewSearch);
        adView.showAds(Consts.AD_SENSE_SPEC);
        
        imageConfig = (ImageView) findViewById(R.id.configSearch);
        imageConfig.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openOptionsMenu();   
			}
		});

    	// Parsing the intent from the Search Dialog
    	Intent intent = getIntent();
    	if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
    		Hall.searchFilter = intent.getStringExtra(SearchManager.QUERY);
    		// A query under three characters is replaced by this fixed pattern, so filter searches
    		// for the pattern instead of the short text. The empty view then shows the
    		// short-pattern label.
    		if (Hall.searchFilter.length() < 3 ) {
    			Hall.searchFilter = "XXXXXXXXXX";
    			mTextView.setText(Consts.getProperty("LABEL_SHORT_PATTERN"));
    		} else {
    			mTextView.setText(Consts.getProperty("LABEL_NO_RESULTS"));
    		}
    	}
    	
    	// When Hall.searchFilter is null or blank, filter returns every proverb for the language.
    	proverbs = toStringProverbs(filter(Hall.searchFilter));
        
        dataAdapter = new ArrayAdapter<String>(this, R.layout.row, R.id.definition, proverbs);
        
        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// getItem returns the string at the tapped position, which follows the sorted
				// order of proverbs.
				refranSearchDialog.mostrar(dataAdapter.getItem(position));
				
			}
		});
        setListAdapter(dataAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	inflater = getMenuInflater();
    	inflater.inflate(R.menu.menu_search, menu);
    	return super.onCreateOptionsMenu(menu);
    }
    
    @Override
	public boolean onPrepareOptionsMenu(Menu menu) {
    	menu.findItem(R.id.menu_again).setTitle(AbstractActivity.getTitleItemMenu(R.id.menu_again));
    	menu.findItem(R.id.menu_back).setTitle(AbstractActivity.getTitleItemMenu(R.id.menu_back));
		return super.onPrepareOptionsMenu(menu);
	}
    
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {        
            case R.id.menu_back:
                finish();
                return true;
            case R.id.menu_again:
                // Opens the system search UI; its result arrives as a new ACTION_SEARCH intent.
                onSearchRequested();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    
    public void speak(String text) {
		// Same rule and locale choice as Refranera.speak, with no background music to pause or
		// restart.
		if (Hall.soundEnabled && Hall.getNativeLanguage() == Hall.language) {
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
			if(tts.isLanguageAvailable(loc) >= 0) {
				tts.setLanguage(loc);
			}
			tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
		}
	}    

    @Override
	protected void onDestroy() {
		super.onDestroy();
		tts.shutdown();
	}

    /**
     * Null or blank text returns the language's full set unchanged. Otherwise a proverb is kept
     * when its folded form contains the folded query. The TreeSet keeps the results sorted and
     * drops duplicates.
     */
    private TreeSet<String> filter(String text) {
		if (text == null || text.trim().equals("")) {
			return Proverbs.getAll(Hall.language);
		} else {
			// The query is folded once outside the loop, while every proverb is folded on each
			// call.
			String textDealed = dealString(text);
			TreeSet<String> result = new TreeSet<String>();
			for (String proverb:Proverbs.getAll(Hall.language)) {
				if (dealString(proverb).contains(textDealed)) {
					result.add(proverb);
				}
			}
			return result;
		}
	}
    
	private Vector <String> toStringProverbs(TreeSet<String> proverbs) {
		// Copies the set, in its sorted order, into the list type given to the ArrayAdapter.
		return new Vector <String>(proverbs);
    }
	
	/**
	 * Lowercases first, then maps the acute, grave and diaeresis forms of a, e, i, o and u to the
	 * plain vowel. Uppercase accents are folded too, since lowercasing comes first: "Más" becomes
	 * "más", then "mas".
	 */
	private String dealString(String phrase) {
		return phrase.toLowerCase().replace('\u00E1', 'a').replace('\u00E9', 'e').
				 replace('\u00ED', 'i').replace('\u00F3', 'o').replace('\u00FA', 'u').
				 replace('\u00E0', 'a').replace('\u00E8', 'e').replace('\u00EC', 'i').
				 replace('\u00F2', 'o').replace('\u00F9', 'u').replace('\u00E4', 'a').
				 replace('\u00EB', 'e').replace('\u00EF', 'i').replace('\u00F6', 'o').
				 replace('\u00FC', 'u');
	}
}
