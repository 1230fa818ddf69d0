package com.dev.module_anniversary.activity.drinking.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dev.module_anniversary.R
import com.dev.module_anniversary.room.AnniversaryDatabase
import com.dev.module_anniversary.room.dao.DrinkDao
import com.dev.module_anniversary.room.entity.DrinkEntity
import com.fwlst.lib_base.BaseApplication
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.time.LocalDate

class DrinkViewModel : ViewModel() {

    private val drinkDao: DrinkDao by lazy {
        AnniversaryDatabase.getDatabase(BaseApplication.getApplication()).drinkDao()
    }

    /** One flow for the screen's whole life, so a recomposition does not start another query. */
    private val drinkFlow by lazy { drinkDao.loadDrinksFlow() }

    fun loadDrinkFlow(): Flow<List<DrinkEntity>> = drinkFlow

    fun deleteDrinkById(id: Int) {
        viewModelScope.launch { drinkDao.deleteDrinkById(id) }
    }

    /** Records a drink today, with the tools grid's water icon. */
    fun insertDrink(title: String, milliliter: String, done: () -> Unit) {
        viewModelScope.launch {
            drinkDao.insertDrink(
                DrinkEntity(title = title, milliliter = milliliter, imgRes = R.mipmap.a_maowo_ban_8, createDate = LocalDate.now())
            )
            done()
        }
    }
}
