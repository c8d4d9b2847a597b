/*
 * Immutable value holding three points-history filter flags: earned, redeemed and expired.
 * copy$default builds a modified copy, equals compares all three flags, and hashCode and toString
 * fold in or print each one.
 */
package app.model;

public final class LoyaltyFilterData {
   public final boolean isShowEarnedPoints;
   public final boolean isShowExpiredPoints;
   public final boolean isShowRedeemPoints;

   /**
    * Arguments come in earned, redeem, expired order, which differs from the order the fields are
    * declared in.
    */
   public LoyaltyFilterData(boolean isShowEarnedPoints, boolean isShowRedeemPoints, boolean isShowExpiredPoints) {
      this.isShowEarnedPoints = isShowEarnedPoints;
      this.isShowRedeemPoints = isShowRedeemPoints;
      this.isShowExpiredPoints = isShowExpiredPoints;
   }

   // Each bit set in mask keeps the value of data instead of the given one
   public static LoyaltyFilterData copy$default(LoyaltyFilterData data, boolean isShowEarnedPoints, boolean isShowRedeemPoints, boolean isShowExpiredPoints, int mask) {
      boolean earned;
      // Bit 1 covers earned, bit 2 covers redeem and bit 4 covers expired. For example, mask 5
      // keeps data's earned and expired flags and takes isShowRedeemPoints from the arguments.
      if((mask & 1) != 0) {
         earned = data.isShowEarnedPoints;
      } else {
         earned = isShowEarnedPoints;
      }

      boolean redeem;
      if((mask & 2) != 0) {
         redeem = data.isShowRedeemPoints;
      } else {
         redeem = isShowRedeemPoints;
      }

      boolean expired;
      if((mask & 4) != 0) {
         expired = data.isShowExpiredPoints;
      } else {
         expired = isShowExpiredPoints;
      }

      return new LoyaltyFilterData(earned, redeem, expired);
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof LoyaltyFilterData)) {
         return false;
      } else {
         LoyaltyFilterData data = (LoyaltyFilterData)other;
         if(this.isShowEarnedPoints != data.isShowEarnedPoints) {
            return false;
         } else if(this.isShowRedeemPoints != data.isShowRedeemPoints) {
            return false;
         } else {
            return this.isShowExpiredPoints == data.isShowExpiredPoints;
         }
      }
   }

   public final int hashCode() {
      // 1231 and 1237 are Boolean.hashCode for true and false. They are folded with multiplier 31
      // in the order earned, redeem, expired, so equal objects always hash alike.
      return ((this.isShowEarnedPoints ? 1231 : 1237) * 31 + (this.isShowRedeemPoints ? 1231 : 1237)) * 31 + (this.isShowExpiredPoints ? 1231 : 1237);
   }

   public final String toString() {
      return "LoyaltyFilerData(isShowEarnedPoints=" + this.isShowEarnedPoints + ", isShowRedeemPoints=" + this.isShowRedeemPoints + ", isShowExpiredPoints=" + this.isShowExpiredPoints + ')';
   }
}
