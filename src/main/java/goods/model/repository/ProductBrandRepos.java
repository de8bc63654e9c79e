/*
 * Looks up ProductBrand rows by name, id, source code and delete flag, with a paged name search
 * and JPQL projections for names, ids and the isDisable flag.
 */
package goods.model.repository;

import goods.model.ProductBrand;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;

public interface ProductBrandRepos extends JpaRepository<ProductBrand, String>,JpaSpecificationExecutor<ProductBrand>{
	
	/**
	 * NameLike passes the argument straight into a LIKE, so callers add the % wildcards
	 * themselves, for example %shoe%.
	 */
	public Page<ProductBrand> findByNameLikeAndIsDelete(String name,boolean isDelete, Pageable pageable);

	public List<ProductBrand> findByNameAndIsDelete(String name,boolean isDelete);


	public List<ProductBrand> findByIsDelete(Boolean isDelete);

	/**
	 * Returns a single brand: more than one match on name, source code and delete flag makes the
	 * call fail, and no match gives null.
	 */
	public ProductBrand findByNameAndAndSourceCodeAndIsDelete(String brandName,String sourceCode,boolean isDelete);
	
	@Query("select b.name from ProductBrand b where b.isDelete = ?1")
	public List<String> findAllBrandNameByIsDeleteJpql(Boolean isDelete);

	/**
	 * Has no isDelete filter, so ids of deleted brands with this name are returned too.
	 */
	@Query("select b.id from ProductBrand b where b.name = ?1")
	List<String> findAllIdByName(String brandName);

	List<ProductBrand> findByIsDeleteAndIdIn(boolean isDelete, List<String> brandIdList);

    List<ProductBrand> findByIsDeleteAndNameIn(boolean isDelete, List<String> brandNameList);

    ProductBrand findByIdAndIsDeleteAndSourceCode(String id, boolean isDelete, String sourceCode);

	List<ProductBrand> findAllByIsDelete(boolean isDelete);

    ProductBrand findByIdAndIsDelete(String id, boolean isDelete);

	/**
	 * Returns the brand's isDisable value, or null when no brand matches the id and delete flag.
	 */
	@Query("select p.isDisable from ProductBrand p where p.id = ?1 and p.isDelete = ?2")
	Boolean findIsUpById(String id, boolean isDelete);
}
