/*
 * Static helpers for a Hall screen and other activities. They cover a day/night test that compares
 * the device clock with per-month hour limits, and a language picker that rewrites the shared
 * static Hall.language and then refreshes the Hall wallpaper. Two launchers hand text to other
 * apps through Android intents. No instance state is kept, and every method is static.
 */
package com.dornelor.games.refranera.logic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.dornelor.games.refranera.Hall;
import com.dornelor.games.refranera.constants.Consts;
import com.dornelor.games.refranera.constants.Language;

import java.util.Calendar;
import java.util.Date;

public class Utilities {
    
    public Utilities() {
    }
    
    /**
     * Reads the local hour (0–23) and the zero-based month (0–11), so Consts.HOURS_INI and
     * Consts.HOURS_END each need twelve entries. Both bounds are exclusive: with limits of 8 and
     * 20, the hours 8 through 20 count as day and hour 21 counts as night.
     */
    public static boolean isNight(){
        Date today = Calendar.getInstance().getTime();
        int hour = today.getHours();
        
        return (hour < Consts.HOURS_INI[today.getMonth()]) || (hour > Consts.HOURS_END[today.getMonth()]);
    }
    
    public static void showLanguageDialog(final Hall hall){
        AlertDialog.Builder builder = new AlertDialog.Builder(hall);

        CharSequence[] items = null;
        
        builder.setTitle(Consts.getProperty("LANGUAGE_DIALOG"));
        
        // Picks the list of language names written in the language currently in use, so the
        // options read naturally to the user.
        switch(Hall.language){
            case ES:
                items = Consts.LANGUAGES_ES;
                break;
            case EN:
                items = Consts.LANGUAGES_EN;
                break;
            case FR:
                items = Consts.LANGUAGES_FR;    
                break;
            case IT:
                items = Consts.LANGUAGES_IT;
                break;
            case PT:
                items = Consts.LANGUAGES_PT;
                break;
            case DE:
                items = Consts.LANGUAGES_DE;
                break;
        }
        
        // items is reassigned inside the switch, so the anonymous listener needs this final copy
        // in order to capture it.
        final CharSequence[] itemsFinal = items; 
        
        builder.setItems(itemsFinal, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The tapped label is matched by exact text against each language's name as
                // written in all six languages. The labels in the Consts arrays must equal these
                // literals, and a label that matches none leaves Hall.language unchanged.
                if(itemsFinal[item].equals("English") || itemsFinal[item].equals("Inglés") || itemsFinal[item].equals("Anglais") || itemsFinal[item].equals("Inglese") || itemsFinal[item].equals("Inglês") || itemsFinal[item].equals("Englisch")){
                    Hall.language = Language.EN;
                }else if(itemsFinal[item].equals("Spanish") || itemsFinal[item].equals("Español") || itemsFinal[item].equals("Espagnol") || itemsFinal[item].equals("Spagnolo")|| itemsFinal[item].equals("Espanhol") || itemsFinal[item].equals("Spanisch")){
                    Hall.language = Language.ES;
                }else if(itemsFinal[item].equals("Francés") || itemsFinal[item].equals("Français") || itemsFinal[item].equals("French") || itemsFinal[item].equals("Francese") || itemsFinal[item].equals("Francês") || itemsFinal[item].equals("Französisch")){
                    Hall.language = Language.FR;
                }else if(itemsFinal[item].equals("Italiano") || itemsFinal[item].equals("Italian") || itemsFinal[item].equals("Italien") || itemsFinal[item].equals("Italiano") || itemsFinal[item].equals("Italiano") || itemsFinal[item].equals("Italienisch")){
                    Hall.language = Language.IT;
                }else if(itemsFinal[item].equals("Portugués") || itemsFinal[item].equals("Portuguese") || itemsFinal[item].equals("Portugais") || itemsFinal[item].equals("Portoghese") || itemsFinal[item].equals("Português") || itemsFinal[item].equals("Portugiesisch")){
                    Hall.language = Language.PT;
                }else if(itemsFinal[item].equals("Alemán") || itemsFinal[item].equals("German") || itemsFinal[item].equals("Allemande") || itemsFinal[item].equals("Tedesco") || itemsFinal[item].equals("Alemão") || itemsFinal[item].equals("Deutsch")){
                    Hall.language = Language.DE;
                }
                
                // Runs after every tap, even when no language matched.
                hall.updateWallpaper();   
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }
    
    /**
     * Wraps the send intent in a chooser, so the user picks the receiving app from a list titled
     * "Choose app".
     */
    public static void share(Activity activity, String subject, String content){
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sendIntent.putExtra(Intent.EXTRA_TEXT, content);
        activity.startActivity(Intent.createChooser(sendIntent, "Choose app"));
    }
    
    /**
     * Opens a messaging app with the body prefilled through the "sms_body" extra. If no installed
     * app handles this type, startActivity throws ActivityNotFoundException, and nothing here
     * catches it.
     */
    public static void sendSMS(Activity activity, String body){
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.putExtra("sms_body", body); 
        sendIntent.setType("vnd.android-dir/mms-sms");
        activity.startActivity(sendIntent);
    }
    
}
