package work.space.superapp.data.remote.dto.tax_certificate.response

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of DalmeRaResponse: the fields it overrides. */
abstract class AmiruseCertificateBaseResponse : BaseEntity() {
    abstract val dalmeRaPdf: String?
}
