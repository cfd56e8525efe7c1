/*
 * Sport lobbies, each paired with the string sent as a URL parameter, from "1" for football to "4"
 * for baseball.
 */
package com.drasavel.fantasy.model.myenum;

public enum LobbyType {
  football("1"),
  basketball("2"),
  electronicSports("3"),
  baseball("4"),
  ;

  private final String urlParam;

  LobbyType(String urlParam) {
    this.urlParam = urlParam;
  }

  public String getUrlParam() {
    return urlParam;
  }
}
