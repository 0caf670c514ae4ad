package com.mibeza.modules.dashboard.fragments.viewtype

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import com.mibeza.data.api.ApiService
import com.mibeza.model.Data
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
class ViewType7PagingSource(
    private val api: ApiService,
    private val categoryId: String,
    private val viewType: String
) : PagingSource<Int, Data>() {

    /**
     * Asynchronous function to load a page of data from the network.
     *
     * @param params The parameters for the load operation, including the page key.
     * @return A [LoadResult] that contains the loaded data or an error result.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Data> {
        // Keys work as in ViewType1Pagingsource: page 0 first, then page 2 gives prevKey 1 and
        // nextKey 3, and an empty page ends paging. viewType and categoryId are sent unchanged
        // with every page. A null body throws NullPointerException, which neither catch handles.
        return try {
            // Determine the page to load, defaulting to page 0 if no key is provided.
            val nextPage = params.key ?: 0

            // Make the API call to fetch category data for the given page and category ID.
            val response = api.fetchCategoryInfo(viewType, nextPage, categoryId)

            // Extract data from the response body.
            // An error response has no body: the load fails with an error rather than a crash.
            val data = response.body()?.data
                ?: return LoadResult.Error(Throwable("List is null"))

            // Return a page result with the loaded data.
            LoadResult.Page(
                data = data,
                // Provide the previous page key, or null if it's the first page.
                prevKey = if (nextPage == 0) null else nextPage - 1,
                // Provide the next page key if there is data; otherwise, return null.
                nextKey = if (data.isNotEmpty()) nextPage + 1 else null
            )
        } catch (e: IOException) {
            // Handle network-related errors.
            LoadResult.Error(e)
        } catch (e: HttpException) {
            // Handle HTTP-related errors.
            LoadResult.Error(e)
        }
    }

    /**
     * Function to get the key to refresh data.
     *
     * @param state The current paging state.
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
}
