-- Stand-in for the host's database schema.

-- The one key sequence of every insert; the host's key server never hands out small keys.
CREATE SEQUENCE IF NOT EXISTS KeySequence START WITH 1000;

-- Case configurations (case types and sub-types); active = recordStatus RST1.
CREATE TABLE IF NOT EXISTS CaseConfiguration (
  caseConfigurationID BIGINT,
  caseType VARCHAR(10),
  linkText VARCHAR,
  recordStatus VARCHAR(10),
  PRIMARY KEY (caseConfigurationID, caseType)
);

-- Cases; the admin case configuration is the pair (caseConfigurationID, caseType).
CREATE TABLE IF NOT EXISTS CaseHeader (
  caseID BIGINT PRIMARY KEY,
  caseType VARCHAR(10),
  caseConfigurationID BIGINT
);

-- Users; active = statusCode RST1.
CREATE TABLE IF NOT EXISTS Users (
  userName VARCHAR(64) PRIMARY KEY,
  statusCode VARCHAR(10)
);

MERGE INTO Users (userName, statusCode) KEY (userName) VALUES ('admin', 'RST1');
