/*
 * Models a card deletion, producing a DeleteCardRequest from the id.
 */
package app.billing2

import a4.BaseModel
import app.sellania.DeleteCardRequest

data class DeleteCardModel(val id:String): BaseModel(3) {


    override fun getRequest(): Any {

        return DeleteCardRequest(id)
    }

}
