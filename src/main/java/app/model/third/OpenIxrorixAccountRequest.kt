/*
 * Carries four non-null strings, mobileNumber, cnicIssuanceDate, areaName and usecase, with value
 * equality over all four.
 */
package app.model.third

import kotlinx.serialization.Serializable

@Serializable(with = OpenIxrorixAccountRequestSerializer::class)
public class OpenIxrorixAccountRequest public constructor(
        public val mobileNumber: String,
        public val cnicIssuanceDate: String,
        public val areaName: String,
        public val usecase: String
) {
    /**
     * Fields are compared in declaration order and the first mismatch returns false; equality
     * needs all four to match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenIxrorixAccountRequest) return false

        if (mobileNumber != other.mobileNumber) return false
        if (cnicIssuanceDate != other.cnicIssuanceDate) return false
        if (areaName != other.areaName) return false
        if (usecase != other.usecase) return false

        return true
    }

    /**
     * Combines the hashes as ((m*31 + c)*31 + a)*31 + u, so the same strings placed in different
     * fields usually hash differently.
     */
    override fun hashCode(): Int {
        var result = this.mobileNumber.hashCode()
        result = result * 31 + this.cnicIssuanceDate.hashCode()
        result = result * 31 + this.areaName.hashCode()
        result = result * 31 + this.usecase.hashCode()
        return result
    }

    override fun toString(): String {
        return "OpenIxrorixAccountRequest(mobileNumber=" + this.mobileNumber + ", cnicIssuanceDate=" + this.cnicIssuanceDate + ", areaName=" + this.areaName + ", usecase=" + this.usecase + ')'
    }
}
