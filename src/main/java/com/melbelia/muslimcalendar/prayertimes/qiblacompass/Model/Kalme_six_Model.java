/*
 * Plain holder for four strings, Kalma, Kalma_in_Arabic, English_Pronounciation and
 * English_Meaning, each with a getter and a setter and no validation.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Model;

public class Kalme_six_Model {
    String Kalma,Kalma_in_Arabic,English_Pronounciation,English_Meaning;

    /**
     * Arguments go in field order; since all four are String, swapping two compiles fine but
     * stores each under the wrong field.
     */
    public Kalme_six_Model(String kalma, String kalma_in_Arabic, String english_Pronounciation, String english_Meaning) {
        Kalma = kalma;
        Kalma_in_Arabic = kalma_in_Arabic;
        English_Pronounciation = english_Pronounciation;
        English_Meaning = english_Meaning;
    }

    public String getEnglish_Meaning() {
        return English_Meaning;
    }

    public String getEnglish_Pronounciation() {
        return English_Pronounciation;
    }

    public String getKalma() {
        return Kalma;
    }

    public String getKalma_in_Arabic() {
        return Kalma_in_Arabic;
    }

    public void setEnglish_Meaning(String english_Meaning) {
        English_Meaning = english_Meaning;
    }

    public void setEnglish_Pronounciation(String english_Pronounciation) {
        English_Pronounciation = english_Pronounciation;
    }

    public void setKalma(String kalma) {
        Kalma = kalma;
    }

    public void setKalma_in_Arabic(String kalma_in_Arabic) {
        Kalma_in_Arabic = kalma_in_Arabic;
    }
}
