/*
 * Turns a drink id into a deletion request on the held DrinkViewModel, passing the id through
 * unchanged.
 */
package com.dev.module_anniversary.activity.drinking

import com.dev.module_anniversary.activity.drinking.vm.DrinkViewModel

internal class DeleteDrinkAction(private val vm: DrinkViewModel) : (Int) -> Unit {
    override fun invoke(id: Int) {
        vm.deleteDrinkById(id)
    }
}
