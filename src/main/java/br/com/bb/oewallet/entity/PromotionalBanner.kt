/*
 * Models a promotional banner with identifiers, a description, a link, a status and an image URL,
 * and defines value-based equality by hand over all six fields. Outside code can read only link
 * and urlBanner, since every other field is private.
 */
package br.com.bb.oewallet.entity

import br.com.bb.oewallet.gson.deserializer.StatusPromocaoBannerDeserializer
import com.google.gson.annotations.JsonAdapter

class PromotionalBanner {
    private var id: Long = 0L

    private var description: String? = null

    var link: String? = null
        private set

    /**
     * When Gson reads this class, StatusPromocaoBannerDeserializer converts status instead of
     * Gson's default conversion.
     */
    @JsonAdapter(StatusPromocaoBannerDeserializer::class)
    private var status: StatusBannerPromotional? = null

    private var idArquivo: Long = 0L

    var urlBanner: String? = null
        private set

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is PromotionalBanner) return false

        return this.id == other.id &&
                this.description == other.description &&
                this.link == other.link &&
                this.status == other.status &&
                this.idArquivo == other.idArquivo &&
                this.urlBanner == other.urlBanner
    }

    /**
     * Combines the same six fields that equals compares, so equal banners get equal hashes; null
     * fields count as 0, so a banner whose fields are all zero or null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + idArquivo.hashCode()
        result = 31 * result + (urlBanner?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PromotionalBanner(id=$id, " +
                "description=$description, " +
                "link=$link, " +
                "status=$status, " +
                "idArquivo=$idArquivo, " +
                "urlBanner=$urlBanner)"
    }

}
