/*
 * Routes proverb requests to the per-language resource class chosen by the Language value. Each
 * branch only delegates, so the loading and picking happen in the Proverbs_XX classes. A language
 * outside the six cases gets Consts.ERROR_GEN as its proverb and null as its list. A null language
 * throws NullPointerException at the switch.
 */
package com.dornelor.games.refranera.res;

import com.dornelor.games.refranera.constants.Consts;
import com.dornelor.games.refranera.constants.Language;

import java.util.TreeSet;

public class Proverbs {
    
    public static String getRandomAdvice(Language language){      
        String str;
        
        switch(language){
            case ES:
                str = Proverbs_ES.getRandomAdvice();
                break;
            case EN: 
                str = Proverbs_EN.getRandomAdvice();
                break;
            case FR:
                str = Proverbs_FR.getRandomAdvice();
                break;
            case IT:
                str = Proverbs_IT.getRandomAdvice();
                break;
            case PT:
                str = Proverbs_PT.getRandomAdvice();
                break;
            case DE:
                str = Proverbs_DE.getRandomAdvice();
                break;
            default:
                str = Consts.ERROR_GEN;
                break;
        }
        
        return str;
    }
    
    /**
     * Hands back the delegate's sorted set as it is; callers must be ready for null when the
     * language matches no case.
     */
    public static TreeSet<String> getAll(Language language){      
        TreeSet<String> list;
        
        switch(language){
            case ES:
                list = Proverbs_ES.getAll();
                break;
            case EN: 
                list = Proverbs_EN.getAll();
                break;
            case FR:
                list = Proverbs_FR.getAll();
                break;
            case IT:
                list = Proverbs_IT.getAll();
                break;
            case PT:
                list = Proverbs_PT.getAll();
                break;
            case DE:
                list = Proverbs_DE.getAll();
                break;
            default:
                list = null;
                break;
        }
        
        return list;
    }
}
