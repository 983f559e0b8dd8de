/*
 * Copies seven optional boxed lists of ints, longs, doubles, floats, booleans, strings and bytes
 * into plain arrays of the matching primitive or String type, one public field per list. The
 * constructor does all the work, and each list is handled on its own, so any subset may be given.
 */
package com.talrarex.unf.client;

import java.util.ArrayList;

public class UNF_JSON {

       /**
        * Each array stays null, not empty, when its list was null or had no elements.
        */
       public int[]paramsInt;
       public long[]paramsLong;
       public double[]paramsDouble;
       public float[]paramsFloat;
       public boolean[]paramsBool;
       public String[]paramsStr;
       public byte[]paramsByte;


    public UNF_JSON(ArrayList<Integer> paramsInt, ArrayList<Long> paramsLong, ArrayList<Double> paramsDouble,
                    ArrayList<Float> paramsFloat, ArrayList<Boolean> paramsBool, ArrayList<String> paramsStr,
                    ArrayList<Byte> paramsByte){
        // The one index is reused by every loop below and reset at each loop's start.
        int i  = 0;
        if(paramsInt!=null && paramsInt.size()>0){
            this.paramsInt = new int[paramsInt.size()];
            for(i= 0; i < paramsInt.size(); i++) {
                // Unboxing here throws NullPointerException if the list holds a null element, and
                // the same holds for every primitive list below.
                this.paramsInt[i] = paramsInt.get(i);
            }
        }

        if(paramsLong!=null && paramsLong.size()>0){
            this.paramsLong = new long[paramsLong.size()];
            for(i = 0; i < paramsLong.size(); i++) {
                this.paramsLong[i] = paramsLong.get(i);
            }
        }

        if(paramsDouble!=null && paramsDouble.size()>0){
            this.paramsDouble = new double[paramsDouble.size()];
            for(i = 0; i < paramsDouble.size(); i++) {
                this.paramsDouble[i] = paramsDouble.get(i);
            }
        }

        if(paramsFloat!=null && paramsFloat.size()>0){
            this.paramsFloat = new float[paramsFloat.size()];
            for(i = 0; i < paramsFloat.size(); i++) {
                this.paramsFloat[i] = paramsFloat.get(i);
            }
        }

        if(paramsBool!=null && paramsBool.size()>0){
            this.paramsBool = new boolean[paramsBool.size()];
            for(i = 0; i < paramsBool.size(); i++) {
                this.paramsBool[i] = paramsBool.get(i);
            }
        }

        if(paramsStr!=null && paramsStr.size()>0){
            this.paramsStr = new String[paramsStr.size()];
            for(i = 0; i < paramsStr.size(); i++) {
                // Strings need no unboxing, so null elements are kept as null entries.
                this.paramsStr[i] = paramsStr.get(i);
            }
        }

        if(paramsByte!=null && paramsByte.size()>0){
            this.paramsByte = new byte[paramsByte.size()];
            for(i = 0; i < paramsByte.size(); i++) {
                this.paramsByte[i] = paramsByte.get(i);
            }
        }
        return;
    }
}
