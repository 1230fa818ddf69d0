/*
 * Shows one love article picked by two indices passed in the launching intent. The view model
 * loads the article categories and exposes them as a flow, which the Compose content collects.
 * Once that list is non-empty, the activity sets the toolbar title and builds a lazy list. The
 * list has a header image: a local drawable for categories 2 and 4, or the article's remote image
 * otherwise. Below the header comes one text row per content paragraph. The back button simply
 * finishes the activity.
 */
package com.example.module_lzq_huashutwo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import coil.compose.AsyncImage

import com.example.module_lzq_huashutwo.databinding.ActivityLovearticleDetailsBinding
import com.example.module_ui_compose.net.model.LoveArticleModel
import com.fwlst.lib_base.activity.BaseMvvmActivity

class LoveArticleDetailsActivity : BaseMvvmActivity<ActivityLovearticleDetailsBinding,LoveArticleModel>() {
    /**
     * Layout whose views ivBack, tvTitle and composeview are reached through binding below.
     */
    override fun initLayout(): Int = R.layout.activity_lovearticle_details

    override fun initView() {

        // Both indices default to 0 when the extra is absent; together they select
        // sub_list[targeIndex] inside category typeIndex.
        val typeIndex = intent.getIntExtra("typeIndex", 0)
        val targeIndex = intent.getIntExtra("targeIndex", 0)
        binding.ivBack.setOnClickListener { finish() }
        binding.composeview.setContent {
            // The Unit key runs the load once, when the content first enters composition, rather
            // than on every recomposition.
            LaunchedEffect(Unit) {
                viewModel.loadLoveArticleType()
            }
            // Lifecycle-aware collection; the list stays empty until the load delivers, so nothing
            // below is drawn before then.
            val loveArticleType = viewModel.LoveArticleType.collectAsStateWithLifecycle()
            if (loveArticleType.value.isNotEmpty()){
                binding.tvTitle.text = loveArticleType.value[typeIndex].sub_list[targeIndex].title
                LazyColumn {
                    item {
                        if (typeIndex == 2 || typeIndex == 4){
                            // These categories show a randomly picked local header image
                            val index = (0..29).shuffled().last()
                            Image(
                                painter = painterResource(id = typeimglist[index]),
                                contentDescription = null,
                                contentScale = ContentScale.FillWidth,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 10.dp)
                                    .padding(top = 20.dp),
                            )
                        }else{
                            // Other categories load the article's img_oss through Coil, scaled to
                            // fill the width.
                            AsyncImage(
                                model = loveArticleType.value[typeIndex].sub_list[targeIndex].img_oss,
                                contentDescription = null,
                                contentScale = ContentScale.FillWidth,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 10.dp)
                                    .padding(top = 20.dp),
                            )
                        }
                    }
                    // Each string in contents becomes one black 16sp Text row under the header
                    // item.
                    itemsIndexed(loveArticleType.value[typeIndex].sub_list[targeIndex].contents){index, item->
                        Text(text = item,
                            modifier = Modifier
                                .padding(horizontal = 10.dp)
                                .padding(top = 5.dp),
                            fontSize = 16.sp,
                            color = Color.Black)
                    }
                }
            }
        }


    }

    override fun initBR(): Int = 0
}
