/*
 * Describes one country by display name, English name, name code and phone code, and can be sorted
 * and serialized. A display name may be a string-resource reference resolved through a Context,
 * with the English name as fallback.
 */
package com.zalvitor.taxidriver.orderapp.model.other;

import android.content.Context;
import android.content.res.Resources;

import java.io.Serializable;
import java.text.Collator;

public class CCPCountry implements Comparable<CCPCountry>, Serializable {

    private String name;
    private String english_name;
    private String name_code;
    private String phone_code;

    public String getCountryCode()
    {
        return name_code;
    }

    public String getCountryName()
    {
        return name;
    }

    public String getEnglishCountryName() {
        return english_name;
    }

    /**
     * Prefixes the stored digits with a plus, e.g. "44" becomes "+44"; an unset phone_code gives
     * "+null".
     */
    public String getPhoneCode() {
        return "+"+phone_code;
    }

    public String getTranslatedCountryName(Context context)
    {
        String name = getCountryName();
        if (name.startsWith("@string"))
        {
            try {
                return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
            }
            catch (Resources.NotFoundException e)
            {
                return getEnglishCountryName();
            }
        }

        return name;
    }

    public void setEnglishName(String english_name) {
        this.english_name = english_name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameCode(String name_code) {
        this.name_code = name_code;
    }

    public void setPhoneCode(String phone_code) {
        this.phone_code = phone_code;
    }

    /**
     * Orders countries by name code, not by display name, using the default locale's Collator.
     */
    @Override
    public int compareTo(CCPCountry other)
    {
        Collator curCollator = Collator.getInstance();
        return curCollator.compare(getCountryCode(), other.getCountryCode());
    }
}
