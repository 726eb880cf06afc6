/*
 * Stores the pending TransactionDetails list as one Gson JSON string under a single key in a
 * private SharedPreferences file. Every change is read-modify-write: getObjData loads the whole
 * list, the caller edits it, and saveObjData overwrites the stored string.
 */
package com.garrino.game.mypay;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PrefUtil {
    private static String GAME_PREFERENCE="game_preference";
    private static String TRANSACTION="transaction";
    public static void saveObjData(Context context, List<TransactionDetails> tdlist){
        SharedPreferences settings= context.getSharedPreferences(PrefUtil.GAME_PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=settings.edit();
        Gson gson=new Gson();
        String json=gson.toJson(tdlist);
        Debug.print("save json str = "+json);
        editor.putString(PrefUtil.TRANSACTION, json);
        // commit writes synchronously, so a getObjData call made right after it sees the new list.
        editor.commit();
    }
    /**
     * remove the given transaction from the cache
     */
    public static void removeObjData(Context context,TransactionDetails td){
        PrefUtil.removeObjData(context, td.requestId);
    }
    /**
     * Removes only the first entry whose requestId matches, ignoring case. An empty or missing
     * list is left alone, and no match still rewrites the same list. Each stored entry needs a
     * non-null requestId.
     */
    public static void removeObjData(Context context, String reqId){
        List<TransactionDetails>tdlist= PrefUtil.getObjData(context);
        if (tdlist==null || tdlist.size()==0){
            return ;
        }
        for (int i=0; i<tdlist.size(); i++){
            if (tdlist.get(i).requestId.equalsIgnoreCase(reqId)){
                tdlist.remove(i);
                break;
            }
        }
        PrefUtil.saveObjData(context, tdlist);
    }


    public static List<TransactionDetails> getObjData(Context context){
        SharedPreferences settings= context.getSharedPreferences(PrefUtil.GAME_PREFERENCE, Context.MODE_PRIVATE);
        String json=settings.getString(PrefUtil.TRANSACTION, null);
        List<TransactionDetails> tdlist;
        if (json!=null) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<TransactionDetails>>() {}.getType();
            tdlist = gson.fromJson(json, type);
        }else{
            // When nothing is stored, returns a new empty list, which callers can add to directly.
            tdlist=new ArrayList<>();
        }
        return  tdlist;
    }

}
