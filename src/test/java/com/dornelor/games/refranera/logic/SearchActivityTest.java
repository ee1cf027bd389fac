/*
 * Robolectric tests of SearchActivity. Started by a search intent or from Hall's menu, it lists
 * matching proverbs from the current language's table and shows a label when none match. It opens
 * a tapped proverb in a dialog that speaks and shares it, offers search again and back, and shuts
 * its speech engine down when destroyed. The search helper sends the query as the system would,
 * and listed reads the list back through its adapter.
 */
package com.dornelor.games.refranera.logic;

import android.app.Dialog;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.Menu;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dornelor.games.refranera.AppTest;
import com.dornelor.games.refranera.Hall;
import com.dornelor.games.refranera.R;
import com.dornelor.games.refranera.constants.Language;
import com.dornelor.games.refranera.res.Proverbs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchActivityTest extends AppTest {

	private static SearchActivity search(String query) {
		Intent intent = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query);
		// setup runs the whole start-up, so the list is filled from the query before the activity
		// is returned.
		return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
	}

	private static List<String> listed(SearchActivity search) {
		ListAdapter adapter = search.getListAdapter();
		List<String> result = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			result.add((String) adapter.getItem(i));
		}
		return result;
	}

	@Test
	public void browseProverbs() {
		Hall hall = startHall();
		// An earlier filter is left in place to show that opening search from the menu still lists
		// every proverb.
		Hall.searchFilter = "an earlier search";
		openMenu(hall).performIdentifierAction(R.id.menu_search, 0);
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
				shadowOf(hall).getNextStartedActivity()).setup().get();
		// Compared as a list, so the order must match the sorted set that getAll gives.
		assertEquals(new ArrayList<String>(Proverbs.getAll(Language.EN)), listed(search));
	}

	@Test
	public void searchProverbsFoldsCaseAndAccents() {
		Hall.language = Language.ES;
		// "camaron" finds "Camarón" and "MAS VALE PÁJARO" finds the mixed-case text, so both case
		// and accents are ignored.
		assertEquals(Arrays.asList("Camarón que se duerme, se lo lleva la corriente"), listed(search("camaron")));
		assertEquals(Arrays.asList("Más vale pájaro en mano que ciento volando"), listed(search("MAS VALE PÁJARO")));
	}

	@Test
	public void shortOrUnmatchedQueriesListNoneWithTheirLabel() {
		Hall.language = Language.ES;
		// Two letters are below the three needed, so nothing is listed and the empty view shows
		// the short-query label.
		SearchActivity search = search("ca");
		assertEquals(0, listed(search).size());
		TextView empty = search.findViewById(android.R.id.empty);
		assertEquals(View.VISIBLE, empty.getVisibility());
		assertEquals("Escribe al menos 3 letras", empty.getText().toString());

		search = search("ningunrefran");
		assertEquals(0, listed(search).size());
		assertEquals("No hay resultados", ((TextView) search.findViewById(android.R.id.empty)).getText().toString());
	}

	@Test
	public void openAListedProverb() {
		// Starting Hall sets Hall.language from the device (EN under Robolectric), which the
		// search then uses.
		startHall();
		SearchActivity search = search("bird");
		List<String> listed = listed(search);
		// Position 1 is the second match, so "bird" must match at least two English proverbs.
		shadowOf(search.getListView()).performItemClick(1);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(listed.get(1), ((TextView) dialog.findViewById(R.id.text)).getText().toString());
		assertEquals(listed.get(1), shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

		dialog.findViewById(R.id.buttonShare).performClick();
		// The share click starts a chooser whose EXTRA_INTENT holds the send intent.
		Intent send = shadowOf(search).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Grandma says...", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(listed.get(1), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	/** Records the request: Robolectric's SearchManager has no searchable info and shows no dialog. */
	public static class SearchAgain extends SearchActivity {
		boolean searchRequested = false;

		@Override
		public boolean onSearchRequested() {
			searchRequested = true;
			// Still calls super, so the flag is the only thing added to what the screen does.
			return super.onSearchRequested();
		}
	}

	@Test
	public void searchAgain() throws PackageManager.NameNotFoundException {
		startHall();
		SearchAgain search = Robolectric.buildActivity(SearchAgain.class).setup().get();
		Menu menu = openMenu(search);
		assertEquals("Search again", menu.findItem(R.id.menu_again).getTitle().toString());
		menu.performIdentifierAction(R.id.menu_again, 0);
		assertTrue(search.searchRequested);

		Context context = RuntimeEnvironment.getApplication();
		// Checks that the manifest gives SearchActivity the searchable meta-data pointing at
		// R.xml.searchable.
		assertEquals(R.xml.searchable, context.getPackageManager().getActivityInfo(
				new ComponentName(context, SearchActivity.class), PackageManager.GET_META_DATA)
				.metaData.getInt("android.app.searchable"));
	}

	@Test
	public void backLeaves() {
		startHall();
		ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
		openMenu(controller.get()).performIdentifierAction(R.id.menu_back, 0);
		assertTrue(controller.get().isFinishing());
		// Driving the lifecycle through destroy must shut down the speech engine this screen
		// created.
		controller.pause().stop().destroy();
		assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
	}
}
