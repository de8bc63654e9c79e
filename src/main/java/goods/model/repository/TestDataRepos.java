/*
 * Spring Data JPA repository for TestData entities, using only the inherited CRUD methods.
 */
package goods.model.repository;

import goods.model.TestData;

import org.springframework.data.jpa.repository.JpaRepository;

public interface TestDataRepos extends JpaRepository<TestData, String> {

}
