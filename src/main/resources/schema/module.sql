-- Tables of the Case PCR module: one table for each entity, one column for each Dtls field, keyed by the entity's ID.

CREATE TABLE IF NOT EXISTS CasePCR (
  casePCRID BIGINT PRIMARY KEY,
  caseID BIGINT,
  pcrConfigurationID BIGINT,
  executionDateTime TIMESTAMP,
  creoleCasePCRDataID BIGINT,
  creoleExecutionInd BOOLEAN,
  casePCRStatus VARCHAR(10),
  assessedByUserName VARCHAR(64),
  riskRate INT,
  complexityRate INT,
  priorityRate INT,
  pcrReasonID BIGINT,
  executionDate DATE,
  versionNo INT
);

CREATE TABLE IF NOT EXISTS CREOLECasePCRData (
  creoleCasePCRDataID BIGINT PRIMARY KEY,
  creoleSnapshotData BLOB,
  overflowID BIGINT,
  versionNo INT
);

CREATE TABLE IF NOT EXISTS PCRConfiguration (
  pcrConfigurationID BIGINT PRIMARY KEY,
  pcrConfigurationStatus VARCHAR(10),
  ruleSetName VARCHAR(250),
  startDate DATE,
  endDate DATE,
  caseType VARCHAR(10),
  creationDate DATE,
  createdBy VARCHAR(64),
  name VARCHAR(250),
  runManually BOOLEAN,
  runInDeferredProcessing BOOLEAN,
  caseConfigurationID BIGINT,
  recordStatus VARCHAR(10),
  pcrRunPoints VARCHAR(500),
  supersededID BIGINT,
  supersededByID BIGINT,
  assessPCRManually BOOLEAN,
  workflow VARCHAR(254),
  versionNo INT
);

CREATE TABLE IF NOT EXISTS PCRRangeMapping (
  pcrRangeMappingID BIGINT PRIMARY KEY,
  classification VARCHAR(10),
  rangeStart INT,
  rangeEnd INT,
  pcrConfigurationID BIGINT,
  type VARCHAR(10),
  versionNo INT
);

CREATE TABLE IF NOT EXISTS PCRReason (
  pcrReasonID BIGINT PRIMARY KEY,
  priorityClassification VARCHAR(10),
  riskClassification VARCHAR(10),
  complexityClassification VARCHAR(10),
  priorityReason VARCHAR(300),
  riskReason VARCHAR(300),
  complexityReason VARCHAR(300),
  versionNo INT
);
