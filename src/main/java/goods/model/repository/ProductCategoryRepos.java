/*
 * Spring Data JPA repository for ProductCategory rows, which form a tree through a parent link and
 * are soft-deleted through an isDelete flag. Derived finders filter by code, source code, layer
 * depth, parent and state, and most list finders order by showIndex. A few JPQL queries return
 * only ids or ids with names instead of whole entities. One query joins ProductCategoryConfig to
 * limit the categories to a single organization.
 */
package goods.model.repository;

import goods.model.ProductCategory;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;

public interface ProductCategoryRepos extends JpaRepository<ProductCategory, String>, JpaSpecificationExecutor<ProductCategory> {

    ProductCategory findBySourceCode(String sourceCode);

    /**
     * Returns the entity directly, or null when no row has the id; like the other single-entity
     * finders here, it throws if more than one row matches.
     */
    ProductCategory findById(String id);

    List<ProductCategory> findByIdInAndIsDelete(List<String> ids, Boolean isDelete);

    List<ProductCategory> findByCodeInAndIsDelete(List<Integer> code, Boolean isDelete);

    Page<ProductCategory> findAllByIsDelete(Boolean isDelete, Pageable pageable);

    List<ProductCategory> findByIsDelete(Boolean isDelete);

    ProductCategory findByName(String name);

    ProductCategory findByPath(String path);

    /**
     * The Top keyword returns only the first matching row, so duplicate code and source code pairs
     * give one result instead of an exception.
     */
    ProductCategory findTopByCodeAndSourceCode(Integer code,String sourceCode);

    /**
     * Returns every category at or above the given depth, for example layerIndex 2 gives layers 1
     * and 2 when those are the stored values, sorted by showIndex.
     */
    List<ProductCategory> findByLayerIndexLessThanEqualAndIsDeleteOrderByShowIndex(Integer layerIndex,Boolean isDelete);

    List<ProductCategory> findByLayerIndex(Integer layerIndex);

    List<ProductCategory> findByIdInOrderByShowIndexAsc(List ids);

    /**
     * Takes parent entities rather than ids and returns their direct children in showIndex order.
     */
    List<ProductCategory> findByParentInOrderByShowIndexAsc(List<ProductCategory> parents);

    List<ProductCategory> findByParentIdOrderByShowIndexAsc(String categoryId);

    List<ProductCategory> findByParentIdAndIsDeleteOrderByShowIndexAsc(String categoryId,Boolean isDelete);

    List<ProductCategory> findByParentIdAndIsDeleteAndStateOrderByShowIndexAsc(String categoryId,Boolean isDelete,Integer state);

    List<ProductCategory> findByParentIdAndStateAndIsDelete(String categoryId,Integer state,Boolean isDelete);

    List<ProductCategory> findByParentIdInAndIsDeleteOrderByShowIndexAsc(List<String> parentIds,Boolean isDelete);

    ProductCategory findByIdAndIsDeleteOrderByShowIndexAsc(String categoryId,Boolean isDelete);

    /**
     * Projection query: each Object[] holds, in order, the category id, its name and its parent's
     * id, which avoids loading whole entities.
     */
    @Query(value = "select c.id, c.name, c.parent.id from ProductCategory c where c.isDelete = ?1")
    List<Object[]> findDataByIsDeleteJpql(Boolean isDelete);

    @Query(value = "select c.parent.id from ProductCategory c where c.id = ?1")
    List<String> findParentIdById(String id);

    @Query(value = "select c.parent.id from ProductCategory c where c.isDelete = ?1")
    List<String> findCategoryParentIdJpql(Boolean isDelete);

    List<ProductCategory> findByLayerIndexLessThanEqualAndIsDeleteAndSourceCodeOrderByShowIndex(Integer layerIndex,boolean isDelete,String sourceCode);

    /**
     * Positional parameters bind in declaration order: ?1 is the category delete flag, ?2 the
     * config delete flag, ?3 the organization, ?4 the maximum layer and ?5 the source code. Only
     * categories that have a config row for that organization are returned.
     */
    @Query(value = "select pc from ProductCategory pc,ProductCategoryConfig pcc where pcc.productCategoryId=pc.id and pc.isDelete=?1 and pcc.isDelete=?2 and pcc.organizationId=?3 and pc.layerIndex<=?4 and pc.sourceCode=?5")
    List<ProductCategory> findByLayerOneCateGory(boolean isDelete,boolean isConfigDeleted, String organizationId, Integer layerIndex, String sourceCode);

    /**
     * Same filter as the finder by layer, delete flag and source code, but sorted by categoryType
     * instead of showIndex.
     */
    List<ProductCategory> findByLayerIndexLessThanEqualAndIsDeleteAndSourceCodeOrderByCategoryType(Integer layerIndex,boolean isDelete,String sourceCode);

    List<ProductCategory> findByCode(Integer code);

    List<ProductCategory> findByCategorySourceAndLayerIndexAndState(String categorySource,Integer layerIndex,Integer state);

    ProductCategory findByIdAndIsDelete(String categoryId,boolean isDelete);

    /**
     * Returns only the state column; ?1 binds the id and ?2 the delete flag, although the WHERE
     * clause names them in the reverse order.
     */
    @Query(value = "select p.state from ProductCategory p where p.isDelete = ?2 and p.id = ?1")
    Integer findIsUpById(String categoryId, boolean isDelete);

    ProductCategory findProductCategoryById(String categoryId);
}
