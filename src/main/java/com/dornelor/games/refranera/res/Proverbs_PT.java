/*
 * Loads a Portuguese proverb properties file once, at class initialization. It serves a random
 * entry wrapped in double quotes, or every value as a sorted set. An IOException while loading is
 * printed, and the properties remain empty.
 */
package com.dornelor.games.refranera.res;

import com.dornelor.games.refranera.constants.Consts;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.Random;
import java.util.TreeSet;

public class Proverbs_PT {
    private static Properties properties = new Properties();
    
    static{
        try(InputStream in = Proverbs_PT.class.getResourceAsStream(Consts.FILE_PT)){
            properties.load(in);
        }catch (IOException ex){
            ex.printStackTrace();
        }
    }
    
    private static String getProperty(String str){    
        return properties.getProperty(str).trim();
    }
    
    protected static String getRandomAdvice(){
        Random rnd=new Random();  
        // With 1000 divisible by 20, each key number is chosen by fifty truncated values. For
        // example, 760.4 gives 760 % 20 = 0, which is key number 1.
        Double aleat=(rnd.nextDouble()*1000); 
        
        // nextDouble()*1000 truncates to 0–999, so the key runs from proverb1 to proverb20.
        int eleccion = (aleat.intValue() % 20) + 1;
        String refran = getProperty(Consts.REFRAN_KEY + eleccion);
        
        if(refran == null || refran.equals(""))
            refran = Consts.getProperty("ERROR");
        
        return "\"" + refran + "\"";
    }
    
    /**
     * Includes every value in the file, whatever its key, untrimmed. The TreeSet keeps them
     * alphabetically sorted and keeps one copy of any duplicate.
     */
    protected static TreeSet<String> getAll(){
        TreeSet<String> result = new TreeSet<String>();
        
        for(Object str: properties.values())
            result.add(str.toString());
        
        return result;
    }
}
