/*
 * Holds one promoted app read by Gson from the name, id, icon and showontop keys, and MyAdActivity
 * treats id as a package name to test installation. Gson calls the no-arg constructor, so its
 * defaults remain for keys missing from the JSON, and each object draws its own display rating.
 */
package com.belrovio.network.pojo;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kotlin.random.Random;

public final class AllAppsPojo {
   @SerializedName("name")
   private String name;
   @SerializedName("id")
   private String id;
   @SerializedName("icon")
   private String icon;
   @SerializedName("showontop")
   private int showontop;
   /**
    * Has no setter and is fixed when the object is built.
    */
   private final double rating;

   public AllAppsPojo() {
      this.name = "";
      this.id = "";
      this.icon = "";
      this.showontop = 50;
      // Random rating between 4.4 and 4.9, rounded up to one decimal
      double drawnRating = Random.Default.nextDouble(4.4D, 4.9D);
      // Example: a draw of 4.41 rounds up to 4.5 and 4.86 to 4.9, and because the draw stays below
      // 4.9 no result exceeds 4.9.
      this.rating = (new BigDecimal(String.valueOf(drawnRating))).setScale(1, RoundingMode.UP).doubleValue();
   }

   public final String getName() {
      return this.name;
   }

   public final void setName(String name) {
      this.name = name;
   }

   public final String getId() {
      return this.id;
   }

   public final void setId(String id) {
      this.id = id;
   }

   public final String getIcon() {
      return this.icon;
   }

   public final void setIcon(String icon) {
      this.icon = icon;
   }

   public final int getShowontop() {
      return this.showontop;
   }

   public final void setShowontop(int showontop) {
      this.showontop = showontop;
   }

   public final double getRating() {
      return this.rating;
   }
}
