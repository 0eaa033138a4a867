/*
 * Groups one background string per screen, read through getters only. With no setters and no
 * explicit constructor, values arrive through deserialization, and any key left out stays null.
 */
package com.valvanor.rest.dto;

public class BackgroundsDto {
    private String help;
    private String login;
    private String shoeCam;
    private String shopping;
    private String specialOffer;
    private String suddenlyWendy;
    private String trivia;

    public String getLogin() {
        return login;
    }

    public String getSuddenlyWendy() {
        return suddenlyWendy;
    }

    public String getShopping() {
        return shopping;
    }

    public String getSpecialOffer() {
        return specialOffer;
    }

    public String getTrivia() {
        return trivia;
    }

    public String getHelp() {
        return help;
    }

    public String getShoeCam() {
        return shoeCam;
    }
}
