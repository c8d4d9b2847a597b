/*
 * Subscriber profile values. Name, number, avatar, network and subscriber type are fixed at
 * construction, and a mutable points string starts empty. equals compares all six strings,
 * hashCode chains them through CoreUtils.hashCombine, and toString prints them with a constant
 * isAvailable=true.
 */
package app.model;

import app.util3.CoreUtils;
import unnamed.RuntimeUtils;

public final class ProfileData {
   public final String avatar;
   public final String name;
   public final String network;
   public final String number;
   /**
    * This is the only non-final field and it can be reassigned after construction. Because equals
    * and hashCode read it, changing it while the object is a hash key leaves the object in the
    * wrong bucket.
    */
   public String points;
   public final String subscriberType;

   public ProfileData(String name, String number, String avatar, String network, String subscriberType) {
      this.name = name;
      this.number = number;
      this.points = "";
      this.avatar = avatar;
      this.network = network;
      this.subscriberType = subscriberType;
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ProfileData)) {
         return false;
      } else {
         ProfileData data = (ProfileData)other;
         // Every field must be non-null, because each one is dereferenced with equals.
         if(!this.name.equals(data.name)) {
            return false;
         } else if(!this.number.equals(data.number)) {
            return false;
         } else if(!this.points.equals(data.points)) {
            return false;
         } else if(!this.avatar.equals(data.avatar)) {
            return false;
         } else if(!this.network.equals(data.network)) {
            return false;
         } else if(!this.subscriberType.equals(data.subscriberType)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final int hashCode() {
      // The hash chain runs name, number, points, isAvailable, avatar, network, subscriberType.
      // Any field added to equals must also join this chain.
      int nameNumberHash = CoreUtils.INSTANCE.hashCombine(this.name.hashCode() * 31, 31, this.number);
      int pointsHash = this.points.hashCode();
      // 1231 is the hash of the always-true isAvailable flag
      int combined = CoreUtils.INSTANCE.hashCombine(CoreUtils.INSTANCE.hashCombine(((pointsHash + nameNumberHash) * 31 + 1231) * 31, 31, this.avatar), 31, this.network);
      // subscriberType is added last without the multiplier 31.
      return this.subscriberType.hashCode() + combined;
   }

   public final String toString() {
      String name = this.name;
      String number = this.number;
      String points = this.points;
      String avatar = this.avatar;
      String network = this.network;
      String subscriberType = this.subscriberType;
      // The helper seeds the builder with the first five pieces, and the rest are appended in
      // field order.
      StringBuilder builder = RuntimeUtils.newBuilderFiveStrings("ProfileData(name=", name, ", number=", number, ", points=");
      builder.append(points).append(", isAvailable=true, avatar=").append(avatar).append(", network=");
      return builder.append(network).append(", subscriberType=").append(subscriberType).append(")").toString();
   }
}
