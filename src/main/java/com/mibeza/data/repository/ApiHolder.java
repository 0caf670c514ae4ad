/*
 * Keeps one ApiService instance in a final field so it can be handed around.
 */
package com.mibeza.data.repository;

import com.mibeza.data.api.ApiService;

public final class ApiHolder {
   public final ApiService api;

   public ApiHolder(ApiService api) {
      this.api = api;
   }
}
