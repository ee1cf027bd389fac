/*
 * Dialog for the search screen, built from the same layout as RefranDialog. It shows the proverb
 * it is given instead of a random one and passes it to SearchActivity.speak. Touching it only
 * cancels it and changes no image state.
 */
package com.dornelor.games.refranera.gui;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dornelor.games.refranera.Hall;
import com.dornelor.games.refranera.R;
import com.dornelor.games.refranera.constants.Consts;
import com.dornelor.games.refranera.logic.SearchActivity;
import com.dornelor.games.refranera.logic.Utilities;
import com.dornelor.games.refranera.res.Proverbs;

public class RefranSearchDialog extends Dialog {

	private SearchActivity searchActivity = null;
	private String proverb = null;
	private Button buttonShare = null;
	
	public RefranSearchDialog(SearchActivity searchActivity) {
		super(searchActivity);
		this.searchActivity = searchActivity;
		setContentView(R.layout.refrandialog);
		setTitle(Consts.getProperty("DIALOG_TITLE"));
		// Replaced by each mostrar call; this first pick only matters if share is pressed before
		// the dialog has been shown.
		proverb = Proverbs.getRandomAdvice(Hall.language);
		buttonShare = (Button) findViewById(R.id.buttonShare);
		buttonShare.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Shares the field's value at click time, which is the proverb passed to the
				// latest mostrar.
				Utilities.share(searchActivity, Consts.getProperty("DIALOG_TITLE"), proverb);
			}
		});
		ImageView image = (ImageView) findViewById(R.id.image);
        image.setImageResource(R.drawable.abuela_icon);
	}
	
	public void mostrar(String proverb) {
		// Stored before show so the share button, the text view and the speech all use the same
		// proverb.
		this.proverb = proverb;
		setTitle(Consts.getProperty("DIALOG_TITLE"));
		buttonShare.setText(Consts.getProperty("BUTTON_SHARE"));
		TextView text = (TextView) findViewById(R.id.text);
		text.setText(proverb);
		show();
		searchActivity.speak(proverb);
		
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		cancel();
		return super.onTouchEvent(event);
	}

}
