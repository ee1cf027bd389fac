/*
 * Shows a random proverb in a dialog owned by the main activity, hands it to Refranera.speak, and
 * offers a share button. A touch closes the dialog and returns the activity's image to standby.
 * The constructor builds the views once, and mostrar picks a new proverb and refreshes the texts
 * for each showing.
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
import com.dornelor.games.refranera.constants.FrameStates;
import com.dornelor.games.refranera.logic.Refranera;
import com.dornelor.games.refranera.logic.Utilities;
import com.dornelor.games.refranera.res.Proverbs;

public class RefranDialog extends Dialog {

	private Refranera refranera = null;
	private String proverb = null;
	private Button buttonShare = null;
	
	public RefranDialog(final Refranera refranera) {
		super(refranera);
		this.refranera = refranera;
		setContentView(R.layout.refrandialog);
		setTitle(Consts.getProperty("DIALOG_TITLE"));
		// Picked at construction so the share handler has text even before the first mostrar.
		proverb = Proverbs.getRandomAdvice(Hall.language);
		buttonShare = (Button) findViewById(R.id.buttonShare);
		buttonShare.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The field is read at click time, so this shares the proverb last set by mostrar,
				// not the one present when the listener was made.
				Utilities.share(refranera, Consts.getProperty("DIALOG_TITLE"), proverb);
			}
		});
		ImageView image = (ImageView) findViewById(R.id.image);
        image.setImageResource(R.drawable.abuela_icon);
	}
	
	public void mostrar() {
		// The title and button label are read again on every call, so a language change made after
		// construction shows up.
		setTitle(Consts.getProperty("DIALOG_TITLE"));
		TextView text = (TextView) findViewById(R.id.text);
		proverb = Proverbs.getRandomAdvice(Hall.language);
		text.setText(proverb);
		buttonShare.setText(Consts.getProperty("BUTTON_SHARE"));
		show();
		// Speech is requested after show(); Refranera.speak decides whether anything is actually
		// said.
		refranera.speak(proverb);
		
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch that reaches the dialog's own handler cancels it and resets the frame, which
		// ends the animation cycle.
		cancel();
		refranera.setImageState(FrameStates.STANDBY);
		return super.onTouchEvent(event);
	}

}
