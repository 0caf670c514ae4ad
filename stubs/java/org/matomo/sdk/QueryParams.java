// Stand-in for the Matomo Android SDK (not served by any registry): the parameters the app sets.
package org.matomo.sdk;

public enum QueryParams {
  URL_PATH, EVENT_CATEGORY, EVENT_ACTION, EVENT_NAME, EVENT_VALUE, ACTION_NAME,
  SEARCH_KEYWORD, SEARCH_CATEGORY, SEARCH_NUMBER_OF_HITS, DOWNLOAD
}
