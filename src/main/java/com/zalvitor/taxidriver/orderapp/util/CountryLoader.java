/*
 * Loads the country list for one language from a raw XML resource named after the lowercased
 * language code and keeps it in file order and in a copy sorted by translated name. Each country
 * element becomes a CCPCountry with an upper-cased name code, phone code, English name and name.
 * Both lists are replaced on every load, even after a parse error, while the language, and with it
 * isLoaded, is set only when the parse runs to the end.
 */
package com.zalvitor.taxidriver.orderapp.util;

import logging.AppLogger;

import android.content.Context;
import android.content.res.Resources;

import com.zalvitor.taxidriver.orderapp.model.other.CCPCountry;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class CountryLoader {

    /**
     * Set only after a parse ends without an exception, which is what isLoaded reports.
     */
    private String loadedLibraryMasterListLanguage;
    private ArrayList<CCPCountry> loadedLibraryMaterList;
    private ArrayList<CCPCountry> sortedList;

    /**
     * Case-insensitive match on country code; null when nothing is loaded or no entry matches, and
     * countryCode must not be null.
     */
    public CCPCountry getCountry(String countryCode){
        if(loadedLibraryMaterList != null){
            for (CCPCountry countryToCheck : loadedLibraryMaterList) {
                if (countryCode.equalsIgnoreCase(countryToCheck.getCountryCode())) {
                    return countryToCheck;
                }
            }
        }
        return null;
    }

    public ArrayList<CCPCountry> getNonSortedList() {
        return loadedLibraryMaterList;
    }

    public ArrayList<CCPCountry> getSortedList() {
        return sortedList;
    }

    public boolean isLoaded() {
        return loadedLibraryMasterListLanguage != null;
    }

    public void loadDataFromXML(final Context context, final String language) {
        final ArrayList<CCPCountry> countries = new ArrayList<>();
        InputStream countriesXml = null;

        try {
            XmlPullParserFactory pullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = pullParserFactory.newPullParser();

            // Lowercasing with Locale.ROOT keeps the lookup independent of the device locale, so
            // "EN" always looks up raw resource "en"; with no such resource getIdentifier yields 0
            // and openRawResource throws NotFoundException.
            int resId = context.getResources().getIdentifier(language.toLowerCase(Locale.ROOT), "raw", context.getPackageName());
            countriesXml = context.getResources().openRawResource(resId);
            parser.setInput(countriesXml, "UTF-8");

            int eventType = parser.getEventType();
            CCPCountry currentCountry = null;
            // Events are pulled one at a time; a country is recorded when its end tag is reached,
            // and start tags are passed over.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = parser.getName();

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.END_TAG:
                        if (tagName.equals("country")) {
                            //noinspection ConstantConditions
                            currentCountry = new CCPCountry();
                            //noinspection ConstantConditions
                            currentCountry.setNameCode(parser.getAttributeValue(null, "name_code").toUpperCase());
                            currentCountry.setPhoneCode(parser.getAttributeValue(null, "phone_code"));
                            currentCountry.setEnglishName(parser.getAttributeValue(null, "english_name"));
                            currentCountry.setName(parser.getAttributeValue(null, "name"));
                            countries.add(currentCountry);
                        } else if (tagName.equals("ccp_dialog_title")) {
                            String title = parser.getAttributeValue(null, "translation");
                        } else if (tagName.equals("ccp_dialog_search_hint_message")) {
                            String message = parser.getAttributeValue(null, "translation");
                        } else if (tagName.equals("ccp_dialog_no_result_ack_message")) {
                            String message = parser.getAttributeValue(null, "translation");
                        }
                        break;
                }

                eventType = parser.next();
            }
            loadedLibraryMasterListLanguage = language;
        } catch (XmlPullParserException e) {
            AppLogger.error(e, "parser exception");
        } catch (IOException e) {
            AppLogger.error(e, "io exception");
        } catch (Resources.NotFoundException e) {
            // A missing language file is logged only as info; the lists below still become empty.
            AppLogger.info("resource not found for " + language);
        } catch (Exception e) {
            AppLogger.error(e, "exception");
        } finally {
            // Closes the stream on every path; a failure while closing is ignored.
            if (countriesXml != null) {
                try {
                    countriesXml.close();
                } catch (IOException ignored) {
                }
            }
        }

        // Whatever countries were read before any failure become the new lists.
        loadedLibraryMaterList = countries;
        sortedList = new ArrayList<>(countries);
        // Sorted with String.compareTo on each translated name, which orders by character code,
        // not by locale collation; the unsorted list keeps file order.
        Collections.sort(sortedList, new Comparator<CCPCountry>() {
            @Override
            public int compare(CCPCountry o1, CCPCountry o2) {
                return o1.getTranslatedCountryName(context).compareTo(o2.getTranslatedCountryName(context));
            }
        });
    }
}
