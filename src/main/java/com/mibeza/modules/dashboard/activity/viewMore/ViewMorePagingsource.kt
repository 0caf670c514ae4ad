/*
 * Loads one category's items page by page, keyed by an Int page number from 0, through
 * fetchCategoryViewMore with categoryId, page and catType. Each page that arrives is first handed
 * to the listener and then returned with its neighbouring keys. A missing body or list, a network
 * failure or an HTTP error becomes an error result instead.
 */
package com.mibeza.modules.dashboard.activity.viewMore

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.mibeza.data.api.ApiService
import com.mibeza.interfaces.DataListener
import com.mibeza.model.Data
import com.mibeza.model.ViewMoredata
import java.io.IOException
import retrofit2.HttpException

class ViewMorePagingSource(
    private val apiService: ApiService,
    private val catType: String,
    private val categoryId: String,
    private val listener: DataListener
) : PagingSource<Int, Data>(), DataListener {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Data> {
        // The first load has no key, so it starts at page 0.
        val page = params.key ?: 0
        // Only IOException and HttpException become Error results; any other exception leaves load
        // uncaught.
        return try {
            val response = apiService.fetchCategoryViewMore(categoryId, page, catType)
            // A null body or null data list ends in an error, and the listener is not told of it.
            val searchData = (response.body() as ViewMoredata?)?.data
                ?: return LoadResult.Error(Throwable("List is null"))
            listener.onDataLoaded(searchData)
            // For page 3 with 20 items, prevKey is 2 and nextKey 4; an empty page ends appending.
            LoadResult.Page(
                data = searchData,
                prevKey = if (page == 0) null else page - 1,
                nextKey = if (searchData.isNotEmpty()) page + 1 else null
            )
        } catch (exception: IOException) {
            // Handle IOException (network errors)
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            // Handle HttpException (HTTP errors)
            LoadResult.Error(exception)
        }
    }

    /**
     * For an anchor page with prevKey 2 the refresh key is 3; for page 0 (prevKey null, nextKey 1)
     * it is 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Data>): Int? {
        // The page holding the last position read is reloaded: the key after its previous one,
        // or the key before its next one.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { page ->
                page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
            }
        }
    }

    override fun onDataLoaded(list: List<Data>) {
        listener.onDataLoaded(list)
    }
}
