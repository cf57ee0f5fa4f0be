package com.quabenia.astore.bean;

/**
 * Reply of getarea: the country, language and client id the server assigns on first run.
 * language_id is a decimal string.
 */
public class AreaDataModel {
    private String country_id;
    private String language_id;
    private String client_id;

    public String getCountry_id() {
        return country_id;
    }

    public String getLanguage_id() {
        return language_id;
    }

    public String getClient_id() {
        return client_id;
    }
}
