package tr

/** R8's class `f_2`: a VAS item as MiscUtils.showVasItem reads it (written from that caller): [title] its title, [imageUrl] its image. */
class VasItem(val title: String?, val imageUrl: String?)
