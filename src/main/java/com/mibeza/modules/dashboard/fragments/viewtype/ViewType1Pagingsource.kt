package com.mibeza.modules.dashboard.fragments.viewtype

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import com.mibeza.data.api.ApiService
import com.mibeza.model.HomeData
import retrofit2.HttpException
import java.io.IOException

/**
 * A PagingSource for loading paginated data from the network.
 *
 * This class fetches data information in pages, based on the provided page number,
 * and converts it into item information.
 *
 * @param api: The API service used to fetch data from the network.
 */
class ViewType1PagingSource(
    private val api: ApiService,
) : PagingSource<Int, HomeData>() {

    /**
     * Retrieves a page of data from the network.
     *
     * @param params: The parameters for the load operation, including the page key.
     * @return: A [LoadResult] containing either the loaded page of data or an error result
     * if the operation fails.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HomeData> {
        return try {
            // A null key means the initial load, which starts at page 0.
            val nextPage = params.key ?: 0
            val response = api.fetchHomePage(nextPage)
            val data = response.body()?.data

            // A null body or null data becomes an Error result, not an empty page.
            if (data == null) {
                LoadResult.Error(Throwable("List is null"))
            } else {
                // For example, page 3 gives prevKey 2 and nextKey 4. An empty list ends paging,
                // and page 0 has no previous page.
                LoadResult.Page(
                    data = data,
                    prevKey = if (nextPage == 0) null else nextPage - 1,
                    nextKey = if (data.isNotEmpty()) nextPage + 1 else null
                )
            }
        } catch (e: IOException) {
            // Only IOException and HttpException are turned into Error. Any other exception
            // propagates out of load.
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }

    /**
     * Provides a refresh key for reloading data.
     *
     *
     * @param state: The current paging state.
     */
    override fun getRefreshKey(state: PagingState<Int, HomeData>): Int? {
        // The page holding the last position read is reloaded: the key after its previous one,
        // or the key before its next one.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { page ->
                page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
            }
        }
    }
}
