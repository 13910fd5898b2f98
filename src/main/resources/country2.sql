-- Table country2 of C:\cedb.db, which Test.mainxx fills with file names.
CREATE TABLE country2 (name TEXT);
