/*
 * Checks the category, configuration, mall standard, tax rate, categorized sku and brand
 * repositories against the real database. Each test saves its own rows through small helpers or
 * the repositories, then compares the ids that a finder returns, in order, with an expected list.
 * Saved rows stay managed inside the test's transaction, so changes made after save still reach
 * the queries, and every row is rolled back when the test ends.
 */
package goods.model;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import goods.RepositoryTestSupport;
import goods.model.repository.CategoryStandardValueRepos;
import goods.model.repository.GoodsProductCatgoryRepos;
import goods.model.repository.ProductBrandRepos;
import goods.model.repository.ProductCategoryConfigRepos;
import goods.model.repository.ProductCategoryExtTaxRateRepos;
import goods.model.repository.ProductCategoryMallStandardRepos;
import goods.model.repository.ProductCategoryRepos;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;

public class CategoryReposTest extends RepositoryTestSupport {

    @Autowired
    private ProductCategoryRepos productCategoryRepos;
    @Autowired
    private ProductCategoryConfigRepos productCategoryConfigRepos;
    @Autowired
    private ProductCategoryExtTaxRateRepos productCategoryExtTaxRateRepos;
    @Autowired
    private ProductCategoryMallStandardRepos productCategoryMallStandardRepos;
    @Autowired
    private CategoryStandardValueRepos categoryStandardValueRepos;
    @Autowired
    private GoodsProductCatgoryRepos goodsProductCatgoryRepos;
    @Autowired
    private ProductBrandRepos productBrandRepos;

    /**
     * Saves a category with only its tree position, display order and source set; BaseDomain
     * starts isDelete at false, so the row matches finders asked for isDelete false, and the
     * returned entity already carries its generated id.
     */
    private ProductCategory category(ProductCategory parent, int layerIndex, int showIndex, String sourceCode) {
        ProductCategory category = new ProductCategory();
        category.setParent(parent);
        category.setLayerIndex(layerIndex);
        category.setShowIndex(showIndex);
        category.setSourceCode(sourceCode);
        return productCategoryRepos.save(category);
    }

    private ProductCategoryConfig config(String productCategoryId, String organizationId, Boolean isUp) {
        ProductCategoryConfig config = new ProductCategoryConfig();
        config.setProductCategoryId(productCategoryId);
        config.setOrganizationId(organizationId);
        config.setIsUp(isUp);
        return productCategoryConfigRepos.save(config);
    }

    /**
     * Every brand gets show index 0; the paged test only counts results and never checks which
     * Apple comes first.
     */
    private ProductBrand brand(String name, String sourceCode, boolean isDisable) {
        ProductBrand brand = new ProductBrand();
        brand.setName(name);
        brand.setSourceCode(sourceCode);
        brand.setShowIndex(0);
        brand.setIsDisable(isDisable);
        return productBrandRepos.save(brand);
    }

    @Test
    public void walksTheCategoryTree() {
        ProductCategory root = category(null, 1, 0, "mall");
        ProductCategory second = category(root, 2, 2, "mall");
        ProductCategory first = category(root, 2, 1, "mall");
        category(first, 3, 0, "mall");
        // Flagged after save: the change is flushed before the finders run, so this row must be
        // left out even though its show index 0 would put it first among root's children.
        ProductCategory deleted = category(root, 2, 0, "mall");
        deleted.setIsDelete(true);
        ProductCategory otherSource = category(null, 1, 3, "other");

        // Root's children by show index: first (1), then second (2); the layer-three child hangs
        // under first, and the deleted row is skipped.
        assertEquals(asList(first.getId(), second.getId()),
                ids(productCategoryRepos.findByParentIdAndIsDeleteOrderByShowIndexAsc(root.getId(), false)));
        // Layer 2 or less across all sources, ordered by show index: root 0, first 1, second 2,
        // otherSource 3; the layer-three child fails the bound.
        assertEquals(asList(root.getId(), first.getId(), second.getId(), otherSource.getId()),
                ids(productCategoryRepos.findByLayerIndexLessThanEqualAndIsDeleteOrderByShowIndex(2, false)));
        // The same bound restricted to source mall drops otherSource, leaving three rows.
        assertEquals(asList(root.getId(), first.getId(), second.getId()),
                ids(productCategoryRepos.findByLayerIndexLessThanEqualAndIsDeleteAndSourceCodeOrderByShowIndex(2, false, "mall")));
    }

    @Test
    public void findsTheLayersOfASourceWhenTheOrganizationHasAConfig() {
        ProductCategory root = category(null, 1, 0, "mall");
        category(root, 2, 1, "mall");
        category(null, 1, 2, "other");
        category(null, 1, 3, "mall");
        // Only root gets a config for org; the second layer-one mall category at show index 3 has
        // none, and the config for the id another points at no saved category.
        config(root.getId(), "org", true);
        config("another", "org", true);

        // Of the two layer-one mall categories only root, the one with an org config, comes back;
        // the layer-two child and the other-source root are not returned.
        assertEquals(singletonList(root.getId()), ids(productCategoryRepos.findByLayerOneCateGory(false, false, "org", 1, "mall")));
        // An organization with no config gets an empty list, not every category.
        assertTrue(productCategoryRepos.findByLayerOneCateGory(false, false, "no-config", 1, "mall").isEmpty());
    }

    @Test
    public void answersWhetherACategoryAndItsConfigAreUp() {
        ProductCategory category = category(null, 1, 0, "mall");
        // Set after save and flushed before the query, like any change to a managed row.
        category.setState(1);
        config(category.getId(), "org", false);
        config(category.getId(), "other", true);

        // The answer is the category's state, 1 here; with true as the last argument no row
        // matches, and the result is null rather than a default value.
        assertEquals(Integer.valueOf(1), productCategoryRepos.findIsUpById(category.getId(), false));
        assertNull(productCategoryRepos.findIsUpById(category.getId(), true));
        // One category carries two configs, so the answer depends on the organization: org holds
        // false and other holds true.
        assertFalse(productCategoryConfigRepos.findIsUpById(category.getId(), "org", false));
        assertTrue(productCategoryConfigRepos.findIsUpById(category.getId(), "other", false));
    }

    @Test
    public void listsMallStandardsTheirValuesTaxRatesAndCategorizedSkus() {
        ProductCategory category = category(null, 1, 0, "mall");
        ProductCategoryMallStandard second = new ProductCategoryMallStandard();
        second.setProductCategory(category);
        second.setShowIndex(2);
        ProductCategoryMallStandard first = new ProductCategoryMallStandard();
        first.setProductCategory(category);
        first.setShowIndex(1);
        ProductCategoryMallStandard otherCategory = new ProductCategoryMallStandard();
        otherCategory.setProductCategory(category(null, 1, 1, "mall"));
        otherCategory.setShowIndex(0);
        // Saved together; uuid2 ids are assigned as each row is persisted, so first.getId() and
        // second.getId() are set for the values below.
        productCategoryMallStandardRepos.save(asList(second, first, otherCategory));
        CategoryStandardValue secondValue = new CategoryStandardValue();
        secondValue.setProductCategoryMallStandardId(first.getId());
        secondValue.setShowIndex(2);
        CategoryStandardValue firstValue = new CategoryStandardValue();
        firstValue.setProductCategoryMallStandardId(first.getId());
        firstValue.setShowIndex(1);
        // otherValue belongs to second and has no show index; it must not appear among first's
        // values.
        CategoryStandardValue otherValue = new CategoryStandardValue();
        otherValue.setProductCategoryMallStandardId(second.getId());
        categoryStandardValueRepos.save(asList(secondValue, firstValue, otherValue));
        ProductCategoryExtTaxRate taxRate = new ProductCategoryExtTaxRate();
        taxRate.setLevelThreeCode("300");
        // The second tax rate has no level-three code and must not match 300.
        productCategoryExtTaxRateRepos.save(asList(taxRate, new ProductCategoryExtTaxRate()));
        GoodsProductCatgory categorized = new GoodsProductCatgory();
        categorized.setSkuId("s1");
        categorized.setCategorized(true);
        // Categorized is never set here, so the primitive field stores false.
        GoodsProductCatgory uncategorized = new GoodsProductCatgory();
        uncategorized.setSkuId("s1");
        goodsProductCatgoryRepos.save(asList(categorized, uncategorized));

        // Only this category's standards come back, first (1) before second (2); otherCategory is
        // excluded even though its show index 0 is lower.
        assertEquals(asList(first.getId(), second.getId()),
                ids(productCategoryMallStandardRepos.findByProductCategoryIdOrderByShowIndexAsc(category.getId())));
        // The underscore form follows productCategory to its id and returns the same two rows
        // without an order, so only the size is checked.
        assertEquals(2, productCategoryMallStandardRepos.findByProductCategory_Id(category.getId()).size());
        // First's values in show order: firstValue 1, then secondValue 2.
        assertEquals(asList(firstValue.getId(), secondValue.getId()),
                ids(categoryStandardValueRepos.findByProductCategoryMallStandardIdOrderByShowIndexAsc(first.getId())));
        assertEquals(singletonList(taxRate.getId()), ids(productCategoryExtTaxRateRepos.findByLevelThreeCode("300")));
        // Both rows share sku s1, so the categorized flag alone picks one.
        assertEquals(singletonList(categorized.getId()), ids(goodsProductCatgoryRepos.findBySkuIdAndCategorized("s1", true)));
    }

    @Test
    public void findsBrandsByNameAndSourceAndAnswersTheDisableFlag() {
        ProductBrand apple = brand("Apple", "jd", false);
        ProductBrand appleOtherSource = brand("Apple", "tm", true);
        brand("Pear", "jd", false);

        // App% matches both Apples and not Pear, so the total is 2 while a page of size 1 holds
        // one row.
        Page<ProductBrand> page = productBrandRepos.findByNameLikeAndIsDelete("App%", false, new PageRequest(0, 1));
        assertEquals(2, page.getTotalElements());
        assertEquals(1, page.getContent().size());
        // Name plus source tells the two Apples apart: jd yields apple, not the tm brand.
        assertEquals(apple.getId(), productBrandRepos.findByNameAndAndSourceCodeAndIsDelete("Apple", "jd", false).getId());
        // The answer follows each brand's disable flag: apple was saved with false and answers
        // false, appleOtherSource was saved with true and answers true.
        assertFalse(productBrandRepos.findIsUpById(apple.getId(), false));
        assertTrue(productBrandRepos.findIsUpById(appleOtherSource.getId(), false));

        ProductBrand mini = brand("Apple Mini", "jd", false);
        // mini and apple now refer to each other, as parent and as child.
        mini.setParent(apple);
        apple.setChild(singletonList(mini));
        // Expects mini's text to show its parent as the bare id followed by a comma, not the
        // parent's own fields.
        assertTrue(mini.toString().contains("parent=" + apple.getId() + ","));
    }
}
