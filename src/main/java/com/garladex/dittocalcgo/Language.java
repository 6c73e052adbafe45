/*
 * Lists the two languages the app can select.
 */
package com.garladex.dittocalcgo;

public enum Language {
  español,
  english;
}
