/*
 * Holds eleven response fields that start at null or 0 and are compared, hashed and printed as a
 * plain value. Only idDetail, labelDetail and detailsDetail are readable from outside, and every
 * setter is private. Nothing in this class assigns any field beyond its default.
 */
package br.com.bb.oewallet.http.response

class RespostaBBTransmissorAgrupamentos() {

    private var data: List<String>? = null
    private var identifier: String? = null
    private var objects: List<String>? = null
    private var group: Int = 0
    private var list: List<String>? = null
    private var label: String? = null
    private var id: Int = 0
    private var details: List<String>? = null
    var idDetail: Long = 0
        private set
    var labelDetail: String? = null
        private set
    var detailsDetail: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is RespostaBBTransmissorAgrupamentos) return false

            // Compares all eleven fields. The List fields use ordered element equality, and null
            // is equal only to null.
            return this.data == other.data &&
                    this.identifier == other.identifier &&
                    this.objects == other.objects &&
                    this.group == other.group &&
                    this.list == other.list &&
                    this.label == other.label &&
                    this.id == other.id &&
                    this.details == other.details &&
                    this.idDetail == other.idDetail &&
                    this.labelDetail == other.labelDetail &&
                    this.detailsDetail == other.detailsDetail

        } else return true
    }

    override fun hashCode(): Int {
        // Null fields fold in as 0, and the Long idDetail goes through Long.hashCode, which mixes
        // its high and low 32 bits. An instance with every field at its default hashes to 0, which
        // matches equals treating two such instances as equal.
        var result = data?.hashCode() ?: 0
        result = 31 * result + (identifier?.hashCode() ?: 0)
        result = 31 * result + (objects?.hashCode() ?: 0)
        result = 31 * result + group
        result = 31 * result + (list?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + id
        result = 31 * result + (details?.hashCode() ?: 0)
        result = 31 * result + idDetail.hashCode()
        result = 31 * result + (labelDetail?.hashCode() ?: 0)
        result = 31 * result + (detailsDetail?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RespostaBBTransmissorAgrupamentos(data=$data, " +
                "identifier=$identifier, " +
                "objects=$objects, " +
                "group=$group, " +
                "list=$list, label=$label, id=$id, " +
                "details=$details, idDetail=$idDetail, " +
                "labelDetail=$labelDetail, " +
                "detailsDetail=$detailsDetail)"
    }
}
